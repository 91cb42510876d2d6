// Server API stand-in: a plugin, set up from its plugin.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final Map<String, Command> commands = new HashMap<>();
    private final Path configFile = Path.of("plugins", (String) description.get("name"), "config.yml");
    private FileConfiguration config;

    public void onEnable() {}
    public void onDisable() {}

    public Command getCommand(String name) {
        return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
    }

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            if (Files.notExists(configFile)) Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        try {
            // Missing keys give null and a missing file throws; Bukkit falls back to the bundled
            // config.yml instead.
            if (config == null) config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
