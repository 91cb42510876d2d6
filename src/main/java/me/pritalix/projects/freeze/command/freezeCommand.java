/*
 * Handles the freeze and unfreeze commands, each gated by a permission node, a usage message and
 * an online-player lookup, all taken from config. Freezing adds the target's name to a shared
 * static list and opens the locked menu, and unfreezing removes the name. The listener reads that
 * same list to block movement, hits, block placing and menu clicks, so this list is the only
 * freeze state.
 */
package me.pritalix.projects.freeze.command;

import java.util.ArrayList;

import me.pritalix.projects.freeze.Freeze;
import me.pritalix.projects.freeze.events.frozenEvents;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class freezeCommand implements CommandExecutor {

    /**
     * Names of frozen players, also read by the listener; a name is added at most once because
     * freeze checks for it first, and only this executor adds or removes entries.
     */
    public static ArrayList<String> frozen = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {


        // Messages and permission nodes are looked up in the plugin config at call time rather
        // than cached.
        Freeze cfg = Freeze.getInstance();

        if(command.getName().equalsIgnoreCase("freeze")) {
            // The node name itself is read from the permissionfreeze key; returning true after the
            // denial message stops Bukkit from also printing the command's usage text.
            if(!(sender.hasPermission(cfg.getConfig().getString("permissionfreeze")))) {

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("perm_message")));

                return true;
            }
            if(args.length == 0){

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("freezeusage_message")));

                return true;
            }
            // getPlayer matches online players only, so "/freeze Alex" with Alex offline gives
            // null and the playernull message.
            Player target = Bukkit.getPlayer(args[0]);
            if(target == null){

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("playernull_message")));

                return true;
            }
            // A second freeze on the same player is only reported; the menu is not reopened.
            if(frozen.contains(target.getName())) {

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("alreadyfrozen_message").replaceAll("%target", target.getName())));

                return true;
            }
            else {
                // %player becomes the sender's name and %target the target's, so Steve freezing
                // Alex tells Alex that Steve froze him.
                target.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("target_message").replaceAll("%player", sender.getName())));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("sender_message").replaceAll("%target", target.getName())));
                // The menu is opened before the name is added, so the close event fired when the
                // target's current screen is replaced does not find them frozen and schedule a
                // reopen.
                frozenEvents.giveFrozenInv(target);
                frozen.add(target.getName());

                return true;
            }
        }
        else if(command.getName().equalsIgnoreCase("unfreeze")) {
            if(!(sender.hasPermission(cfg.getConfig().getString("permissionunfreeze")))) {

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("perm_message")));
                return true;
            }
            if(args.length == 0){

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("unfreezeusage_message")));

                return true;
            }
            Player target = Bukkit.getPlayer(args[0]);
            if(target == null){
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("playernull_message")));
                return true;
            }
            if(frozen.contains(target.getName())) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("sender_umessage").replaceAll("%target", target.getName())));
                target.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("target_umessage").replaceAll("%player", sender.getName())));
                // Once the name is gone, closing the still-open menu no longer reopens it, which
                // frees the player.
                frozen.remove(target.getName());

                return true;
            }
            else {

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getConfig().getString("targetisnotfrozen_message").replaceAll("%target", target.getName())));

                return true;
            }
        }
        // Any other command routed here returns false, which makes Bukkit show that command's
        // usage.
        return false;
    }
}
