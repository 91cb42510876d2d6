/*
 * Drives the Freeze plugin end to end through the stub server. Each test deletes the config file,
 * clears the static frozen list and loads the plugin from plugin.yml. It then joins Alice, who
 * holds both freeze permission nodes, and Bob, who holds none. Commands go straight to their
 * executors and events go through the stub PluginManager. The assertions read the messages, screen
 * and location that each stub Player records. The frozen list and the config file outlive a test,
 * so start resets both before loading the plugin.
 */
package me.pritalix.projects.freeze;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;

import me.pritalix.projects.freeze.command.freezeCommand;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class FreezeTest {
    /**
     * Must match the path the stub JavaPlugin builds from the name in plugin.yml, relative to the
     * working directory.
     */
    private static final Path CONFIG = Path.of("plugins/Freeze/config.yml");
    private JavaPlugin plugin;
    private Player alice, bob;

    @Before
    public void start() throws Exception {
        // Deleting first makes saveDefaultConfig copy the bundled config afresh, which the
        // existence check and the edited-config test rely on.
        Files.deleteIfExists(CONFIG);
        freezeCommand.frozen.clear();
        plugin = Bukkit.load();
        // The stub keys players by lowercased name, so joining again replaces the earlier Player
        // and each test starts with empty message lists.
        alice = Bukkit.join("Alice", "freeze.freeze", "freeze.unfreeze");
        bob = Bukkit.join("Bob");
    }

    /**
     * Uses the command name as its label; the stub Command checks no permission, so every refusal
     * seen comes from the plugin itself.
     */
    private void run(Player sender, String command, String... args) {
        plugin.getCommand(command).execute(sender, command, args);
    }

    private boolean cancelled(Cancellable event) {
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    public void enableCreatesMainAndWritesConfig() {
        assertSame(plugin, Freeze.getInstance());
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    public void freezeShowsTheScreen() {
        // The lowercase name still finds Bob, yet the list below expects the name as Bob's getName
        // gives it.
        run(alice, "freeze", "bob");
        assertEquals(List.of("§cFrozen by Alice."), bob.messages);
        // The screen has five slots and only the middle one holds the book, printed as its
        // material, display name and lore lines.
        assertEquals("§cFrozen [null, null, BOOK §cYou are frozen [§7Do not log out., §7Staff will, §7speak to you., "
                + "§7Please wait, §7here.], null, null]", bob.shown.toString());
        assertEquals(List.of("Bob"), freezeCommand.frozen);
    }

    @Test
    public void unfreezeFreesTheName() {
        run(alice, "freeze", "Bob");
        run(alice, "unfreeze", "Bob");
        // Index 1, because index 0 is Alice's reply to the freeze.
        assertEquals("§aYou unfroze Bob.", alice.messages.get(1));
        assertEquals("§aUnfrozen by Alice.", bob.messages.get(1));
        assertEquals(List.of(), freezeCommand.frozen);
    }

    @Test
    public void commandsRefuseWhatTheyCannotDo() {
        run(bob, "freeze", "Alice");
        run(bob, "unfreeze", "Alice");
        assertEquals(List.of("§cNo permission.", "§cNo permission."), bob.messages);
        run(alice, "freeze");
        run(alice, "unfreeze");
        run(alice, "freeze", "Carol");
        run(alice, "unfreeze", "Carol");
        run(alice, "unfreeze", "Bob");
        run(alice, "freeze", "Bob");
        run(alice, "freeze", "Bob");
        // Traced in order: no argument gives usage, Carol never joined, Bob is not yet frozen,
        // then one freeze succeeds and the repeat is refused.
        assertEquals(List.of("§cUsage: /freeze <player>", "§cUsage: /unfreeze <player>", "§cNot online.", "§cNot online.",
                "§cBob is not frozen.", "§aYou froze Bob.", "§cBob is already frozen."), alice.messages);
        assertEquals(List.of("Bob"), freezeCommand.frozen);
    }

    @Test
    public void aFrozenPlayersMoveIsUndone() {
        run(alice, "freeze", "Bob");
        PlayerMoveEvent move = new PlayerMoveEvent(bob, bob.location, new Location(5, 64, 3));
        // Only the destination is checked: it must end as Bob's unchanged location, (0, 64, 0)
        // from join.
        cancelled(move);
        assertEquals(bob.location, move.getTo());
    }

    @Test
    public void onlyAFrozenPlayerIsNotHit() {
        run(alice, "freeze", "Bob");
        assertTrue(cancelled(new EntityDamageByEntityEvent(alice, bob)));
        assertEquals("§cBob is frozen.", alice.messages.get(1));
        // The reverse hit goes through, so a frozen attacker is not stopped.
        assertFalse(cancelled(new EntityDamageByEntityEvent(bob, alice)));
    }

    @Test
    public void aFrozenPlayerCanNotPlace() {
        run(alice, "freeze", "Bob");
        assertTrue(cancelled(new BlockPlaceEvent(bob)));
        assertEquals("§cYou can not do this while frozen!", bob.messages.get(1));
    }

    @Test
    public void theScreenComesBackOnTheNextTickWhileFrozen() {
        run(alice, "freeze", "Bob");
        // closeInventory empties shown and fires InventoryCloseEvent; shown is non-null after tick
        // only if the screen was opened again.
        bob.closeInventory();
        Bukkit.tick();
        assertNotNull(bob.shown);
    }

    @Test
    public void onlyAFrozenPlayersClicksAreCancelled() {
        run(alice, "freeze", "Bob");
        assertTrue(cancelled(new InventoryClickEvent(bob)));
        assertFalse(cancelled(new InventoryClickEvent(alice)));
        // An unfrozen player's click that is already cancelled must stay cancelled, so the handler
        // never sets it back to false.
        InventoryClickEvent click = new InventoryClickEvent(alice);
        click.setCancelled(true);
        assertTrue(cancelled(click));
    }

    @Test
    public void anEditedConfigShowsAtTheNextStart() throws Exception {
        // saveDefaultConfig copies only when the file is absent, so the edit survives the reload;
        // the stub ChatColor turns &e into §e and leaves &x.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("&cNo permission.", "&eNo &xway"));
        plugin = Bukkit.load();
        run(bob, "freeze", "Alice");
        assertEquals(List.of("§eNo &xway"), bob.messages);
    }

    @Test
    public void disableClearsTheHandles() {
        plugin.onDisable();
        assertNull(Freeze.getInstance());
        assertNull(Freeze.plugin);
    }
}
