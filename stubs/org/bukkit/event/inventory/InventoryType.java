// Server API stand-in.
package org.bukkit.event.inventory;

public enum InventoryType { HOPPER }
