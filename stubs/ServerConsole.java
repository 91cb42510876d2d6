// Stand-in for the Minecraft server: runs the plugin, one action a line of standard input and a tick after each.
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerConsole {
    public static void main(String[] args) throws ReflectiveOperationException {
        JavaPlugin plugin = Bukkit.load();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] word = in.nextLine().split(" ");
            Player player = Bukkit.getPlayer(word[0]);
            String[] rest = Arrays.copyOfRange(word, 2, word.length);
            switch (word[1]) {
                case "join" -> Bukkit.join(word[0], rest);
                case "move" -> {
                    PlayerMoveEvent move = new PlayerMoveEvent(player, player.location, new Location(
                            Double.parseDouble(rest[0]), Double.parseDouble(rest[1]), Double.parseDouble(rest[2])));
                    fire(move);
                    if (!move.isCancelled()) player.location = move.getTo();
                    System.out.println("[" + word[0] + "] stands at " + player.location);
                }
                case "hit" -> fire(new EntityDamageByEntityEvent(player, Bukkit.getPlayer(rest[0])));
                case "place" -> fire(new BlockPlaceEvent(player));
                case "click" -> fire(new InventoryClickEvent(player));
                case "close" -> player.closeInventory();
                default -> plugin.getCommand(word[1].substring(1)).execute(player, word[1].substring(1), rest);
            }
            // One tick runs after every input line however long it took; the real server ticks on
            // a clock, twenty times a second.
            Bukkit.tick();
        }
        plugin.onDisable();
    }

    private static void fire(Cancellable event) {
        Bukkit.getPluginManager().callEvent(event);
        System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " was cancelled" : " went through"));
    }
}
