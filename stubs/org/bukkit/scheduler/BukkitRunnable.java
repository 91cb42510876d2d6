// Server API stand-in: a task run on the server's next tick.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * The delay is ignored and the task runs at the next tick, unlike Bukkit.
     */
    public void runTaskLater(Plugin plugin, long delay) { Bukkit.tasks.add(this); }
}
