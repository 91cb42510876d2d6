// Server API stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockPlaceEvent extends Cancellable {
    private final Player player;

    public BlockPlaceEvent(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
