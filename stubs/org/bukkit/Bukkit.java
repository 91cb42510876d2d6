// Server API stand-in: the server, its players online and the tasks of its next tick.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static PluginManager pluginManager;
    private static final Map<String, Player> players = new HashMap<>();
    public static final List<Runnable> tasks = new ArrayList<>();

    public static PluginManager getPluginManager() { return pluginManager; }
    public static Player getPlayer(String name) { return players.get(name.toLowerCase()); }

    /**
     * Owner and type are ignored and every inventory gets five slots; Bukkit sizes it by the type
     * given.
     */
    public static Inventory createInventory(Object owner, InventoryType type, String title) {
        return new Inventory(title, new ItemStack[5]);
    }

    public static JavaPlugin load() throws ReflectiveOperationException {
        pluginManager = new PluginManager();
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static Player join(String name, String... permissions) {
        Player player = new Player(name, permissions);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public static void tick() {
        for (int due = tasks.size(); due > 0; due--) tasks.remove(0).run();
    }
}
