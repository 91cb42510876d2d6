// Server API stand-in: an online player, printing what it is sent and shown.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    public final List<String> messages = new ArrayList<>();
    public Inventory shown;
    public Location location = new Location(0, 64, 0);

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = Set.of(permissions);
    }

    public String getName() { return name; }
    /**
     * Only nodes given at join count; Bukkit also applies operator status and plugin.yml defaults.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public void openInventory(Inventory inventory) {
        if (shown != null) closeInventory();
        shown = inventory;
        System.out.println("[" + name + "] is shown " + inventory);
    }

    public void closeInventory() {
        shown = null;
        System.out.println("[" + name + "] closes the screen");
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
    }
}
