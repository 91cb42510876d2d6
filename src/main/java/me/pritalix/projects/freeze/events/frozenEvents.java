/*
 * Enforces the freeze for players whose names are in the executor's static list. It pins their
 * position, cancels hits they take from other players, blocks their block placing and cancels
 * their inventory clicks. A one-item hopper menu built from config is kept open: closing it
 * schedules a reopen for the next tick, so the player cannot leave it until unfrozen.
 */
package me.pritalix.projects.freeze.events;

import java.util.Arrays;

import me.pritalix.projects.freeze.Freeze;
import me.pritalix.projects.freeze.command.freezeCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class frozenEvents implements Listener {

    /**
     * Builds a new hopper menu on every call, with a title, a book name and five lore lines from
     * config; it is used by the freeze command and by the close handler.
     */
    public static void giveFrozenInv(Player p){

        Freeze cfg = Freeze.getInstance();

        Inventory frozeninv = Bukkit.createInventory(null, InventoryType.HOPPER, ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("title")));
        ItemStack book = new ItemStack(Material.BOOK);
        ItemMeta bookMeta = book.getItemMeta();
        bookMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("book_name")));
        bookMeta.setLore(Arrays.asList(
        ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("book_1")),
        ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("book_2")),
        ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("book_3")),
        ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("book_4")),
        ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("book_5"))
        ));
        book.setItemMeta(bookMeta);
        // A hopper has five slots (0 to 4), so slot 2 puts the book in the middle.
        frozeninv.setItem(2, book);

        p.openInventory(frozeninv);
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e){

        Player p = e.getPlayer();

        if(freezeCommand.frozen.contains(p.getName())){
            // Setting the destination back to the origin also undoes head turning, since the from
            // location carries yaw and pitch.
            e.setTo(e.getFrom());
        }
    }

    @EventHandler
    public void onPlayerDamage(EntityDamageByEntityEvent e){

        Freeze cfg = Freeze.getInstance();

        // Only hits where both sides are players are cancelled; damage from mobs or projectiles,
        // whose damager is not a Player, still reaches a frozen player.
        if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {

            Player p = (Player) e.getEntity();
            Player attacker = (Player) e.getDamager();

            if(freezeCommand.frozen.contains(p.getName())) {

                e.setCancelled(true);

                attacker.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("nohit_message").replaceAll("%player", p.getName())));
            }
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e){
        Player p = e.getPlayer();
        if(freezeCommand.frozen.contains(p.getName())) {
            e.setCancelled(true);
            // Unlike the other messages, this text is fixed and not read from config.
            p.sendMessage("§cYou can not do this while frozen!");
        }
    }

    @EventHandler(priority=EventPriority.LOWEST)
    public void onInventoryClose(InventoryCloseEvent e){
        Player p = (Player)e.getPlayer();
        // Any inventory closing triggers this, not only the freeze menu.
        if(freezeCommand.frozen.contains(p.getName())){
            new BukkitRunnable() {
                @Override
                public void run() {
                    giveFrozenInv(p);
                }
            }.runTaskLater(Freeze.plugin, 0L);
        }
    }

    @EventHandler(ignoreCancelled=true)
    public void onClick(InventoryClickEvent e) {
        Player p = (Player)e.getWhoClicked();
        if(freezeCommand.frozen.contains(p.getName())) {
            // Every click by a frozen player is cancelled, in any inventory including their own.
            e.setCancelled(true);
        }
        else{
            // ignoreCancelled keeps this uncancel off clicks that lower-priority handlers
            // cancelled.
            e.setCancelled(false);
        }
    }
}
