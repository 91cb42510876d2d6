// Server API stand-in.
package org.bukkit.inventory;

public record Inventory(String title, ItemStack[] slots) {
    public void setItem(int slot, ItemStack item) { slots[slot] = item; }
    public String toString() { return title + " " + java.util.Arrays.toString(slots); }
}
