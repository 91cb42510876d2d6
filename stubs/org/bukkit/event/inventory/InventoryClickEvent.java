// Server API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class InventoryClickEvent extends Cancellable {
    private final Player whoClicked;

    public InventoryClickEvent(Player whoClicked) { this.whoClicked = whoClicked; }
    public Player getWhoClicked() { return whoClicked; }
}
