/*
 * Main plugin class: on enable it registers the freeze listener, routes both freeze and unfreeze
 * to one shared executor, and writes the default config if absent. It then publishes itself
 * through static fields that the command and listener read for config and scheduling.
 */
package me.pritalix.projects.freeze;

import me.pritalix.projects.freeze.command.freezeCommand;
import me.pritalix.projects.freeze.events.frozenEvents;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Freeze extends JavaPlugin {
    public static Freeze instance;
    public static Plugin plugin;

    public static Freeze getInstance(){
        return instance;
    }

    @Override
    public void onEnable() {
        final PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new frozenEvents(), this);

        freezeCommand freezeCommands = new freezeCommand();
        getCommand("freeze").setExecutor(freezeCommands);
        getCommand("unfreeze").setExecutor(freezeCommands);

        saveDefaultConfig();

        instance = this;

        plugin = this;
    }

    @Override
    public void onDisable() {
        // Both fields are cleared on disable, so the command and listener would get null from them
        // after that point.
        instance = null;
        plugin = null;
    }
}
