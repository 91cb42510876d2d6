// Server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class EntityDamageByEntityEvent extends Cancellable {
    /**
     * Damager and victim are always players here; in Bukkit either may be any entity.
     */
    private final Player damager;
    private final Player entity;

    public EntityDamageByEntityEvent(Player damager, Player entity) {
        this.damager = damager;
        this.entity = entity;
    }

    public Player getDamager() { return damager; }
    public Player getEntity() { return entity; }
}
