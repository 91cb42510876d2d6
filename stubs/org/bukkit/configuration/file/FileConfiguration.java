// Server API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
    /**
     * Only top-level keys are found; Bukkit also resolves dotted paths.
     */
    public String getString(String key) { return java.util.Objects.toString(values.get(key), null); }
}
