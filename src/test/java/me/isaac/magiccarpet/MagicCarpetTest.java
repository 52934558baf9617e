/*
 * Drives the MagicCarpet plug-in through the console server by feeding it scripted lines and
 * comparing what is printed to standard out. Each test starts from an empty plugins folder, with
 * output redirected into a buffer. play resets that buffer before each batch, so a test sees only
 * what its own lines printed. save writes a player file and saved reads one back, to check which
 * particle choice persists. The selector tests click slots by index, and the flight tests check
 * particles shown per move and armor stands that are removed after 50 ticks.
 */
package me.isaac.magiccarpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.ConsoleServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs in target/ (see pom.xml), through the stand-in server that loads the plug-in from plugin.yml.
class MagicCarpetTest {
	/**
	 * Collects everything printed during a test; stdout keeps the real stream so end can put it
	 * back.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private ConsoleServer server;

	@BeforeEach
	void start() throws Exception {
		// Clears files from an earlier run before the server starts, so the plug-in writes its
		// config afresh and no player file exists yet.
		delete(new File("plugins"));
		// Must come before the server is built: the enable message is printed inside the
		// constructor, and the first test reads it straight from this buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new ConsoleServer();
	}

	@AfterEach
	void end() {
		System.setOut(stdout);
		delete(new File("plugins"));
	}

	/**
	 * Depth-first, because a folder cannot be deleted while it still has entries; listFiles gives
	 * null for a plain file or a missing path, which ends the recursion.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	/**
	 * Resets the buffer first, so the returned text covers only these lines, each run in order.
	 */
	private String play(String... lines) {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Trimmed because the YAML writer ends the file with a newline.
	 */
	private static String saved(String name) throws IOException {
		return new String(Files.readAllBytes(new File("plugins/MagicCarpet/Players/" + name + ".yml").toPath()), StandardCharsets.UTF_8).trim();
	}

	private static void save(String name, String particle) throws IOException {
		new File("plugins/MagicCarpet/Players").mkdirs();
		Files.write(new File("plugins/MagicCarpet/Players/" + name + ".yml").toPath(), ("Particle: " + particle).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void enablesWithItsCommandAndDisables() {
		// Read without play, which would reset the buffer and lose the message printed by the
		// constructor.
		assertEquals("[INFO] [MagicCarpet] MagicCarpet has been enabled (V.1.0\n", new String(out.toByteArray(), StandardCharsets.UTF_8));
		assertTrue(new File("plugins/MagicCarpet/config.yml").exists());
		assertTrue(play("Steve /magiccarpet").contains("MagicCarpet Commands"));
		// No command is registered under carpet, so getCommand gives null and the server replies
		// with Unknown command.
		assertTrue(play("Steve /carpet").contains("Unknown command"));
		// stop does not go through play, so the buffer is reset by hand to catch only the disable
		// message.
		out.reset();
		server.stop();
		assertEquals("[INFO] [MagicCarpet] MagicCarpet has been disabled (V.1.0\n", new String(out.toByteArray(), StandardCharsets.UTF_8));
	}

	@Test
	void helpGoesToPlayersOnly() {
		assertEquals("to Steve: §6------- MagicCarpet Commands -------\nto Steve: §e/magiccarpet\nto Steve: §e/magiccarpet gui\nto Steve: \n",
				play("Steve /magiccarpet"));
		// The console and an unrecognised argument get no reply, and nothing writes a file for
		// Steve.
		assertEquals("", play("console /magiccarpet", "console /magiccarpet gui", "Steve /magiccarpet fly"));
		assertFalse(new File("plugins/MagicCarpet/Players/Steve.yml").exists());
	}

	@Test
	void guiOpensTheSelectorAndKeepsAChoice() throws IOException {
		String shown = play("Steve /magiccarpet gui");
		// Opening the selector creates the player's file, with none when there was no earlier
		// choice.
		assertEquals("Particle: none", saved("Steve"));
		assertEquals("Steve opens Carpet Selector\n  0: FEATHER:0 §fCloud\n  1: GHAST_TEAR:0 §9Rain §fCloud\n  2: BARRIER:0 §cBarrier\n"
				+ "  3: WOOL:2 §cR§ea§6i§an§bB§1o§5w\n  4: WEB:0 §8Spark\n  5: DIAMOND_BLOCK:0 §bDiamond Block\n"
				+ "  6: BOOKSHELF:0 §6Custom Carpet [§eHold the block for the carpet]\n  8: STAINED_GLASS_PANE:14 §4None\n", shown);
		// An earlier choice survives reopening; the file is not reset to none.
		save("Alex", "spark");
		play("Alex /magiccarpet gui");
		assertEquals("Particle: spark", saved("Alex"));
	}

	@Test
	void choosingSavesPreviewsAndCloses() throws IOException {
		// Each row holds the slot, the name saved for it, then the particles previewed on
		// clicking; slot 8 previews nothing, so its row has only two entries.
		String[][] choices = { { "0", "cloud", "CLOUD" }, { "1", "raincloud", "CLOUD", "DRIP_WATER" }, { "2", "barrier", "BARRIER" },
				{ "3", "rainbow", "REDSTONE" }, { "4", "spark", "FIREWORKS_SPARK" }, { "5", "diamond", "CLOUD" }, { "6", "custom", "CLOUD" },
				{ "8", "none" } };
		for (String[] choice : choices) {
			String shown = play("Steve /magiccarpet gui", "Steve click " + choice[0]);
			assertEquals("Particle: " + choice[1], saved("Steve"));
			// split with limit -1 keeps trailing empty parts, so the part count minus one is the
			// number of previews; raincloud's row has 4 entries, so 2 previews are expected.
			assertEquals(choice.length - 2, shown.split("particle ", -1).length - 1, choice[1]);
			for (int i = 2; i < choice.length; i++) {
				// (?s) lets .* cross newlines; the speed is 0.0 or 1.0 depending on the particle.
				assertTrue(shown.matches("(?s).*particle " + choice[i] + " x100 offset 3.0 3.0 3.0 speed [01].0 at 0.5 64.0 0.5 to Steve\n.*"), shown);
			}
			assertTrue(shown.endsWith("Steve closes Carpet Selector\n"), shown);
		}

		play("Steve /magiccarpet gui");
		Player steve = server.player("Steve");
		Inventory selector = steve.getOpenInventory();
		// Slot 4 holds the spark item; the cancelled click keeps it in the selector and still
		// saves the choice.
		InventoryClickEvent click = new InventoryClickEvent(steve, selector, selector.getItem(4));
		Bukkit.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
		assertEquals("Particle: spark", saved("Steve"));

		play("Steve /magiccarpet gui");
		// A click outside the slots carries a null item and produces no output at all.
		assertEquals("", play("Steve click -999"));
		selector = steve.getOpenInventory();
		// The same item in a different inventory is ignored: not cancelled, nothing saved, and the
		// selector stays open.
		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		chest.setItem(0, selector.getItem(0));
		click = new InventoryClickEvent(steve, chest, chest.getItem(0));
		Bukkit.getPluginManager().callEvent(click);
		assertFalse(click.isCancelled());
		assertEquals("Particle: spark", saved("Steve"));
		assertEquals(selector, steve.getOpenInventory());
	}

	@Test
	void particleCarpetsShowInFlightOnly() throws IOException {
		String[][] carpets = { { "cloud", "CLOUD x10 offset 1.0 0.0 1.0 speed 0.0" },
				{ "raincloud", "CLOUD x10 offset 1.0 0.0 1.0 speed 0.0", "DRIP_WATER x10 offset 1.0 0.0 1.0 speed 0.0" },
				{ "barrier", "BARRIER x5 offset 1.0 0.0 1.0 speed 0.0" }, { "rainbow", "REDSTONE x20 offset 1.0 0.0 1.0 speed 1.0" },
				{ "spark", "FIREWORKS_SPARK x20 offset 1.0 0.0 1.0 speed 1.0" } };
		for (String[] carpet : carpets) {
			save("Steve", carpet[0]);
			String shown = "";
			for (int i = 1; i < carpet.length; i++) {
				shown += "particle " + carpet[i] + " at 0.5 64.0 0.5 to Steve\n";
			}
			// Particles appear at 0.5 64 0.5 because the move event fires before the teleport,
			// while the player is still at spawn.
			assertEquals(shown, play("Steve fly on", "Steve move 0.5 64 0.5"));
		}
		assertEquals("", play("Steve fly off", "Steve move 0.5 64 0.5"));
		save("Steve", "none");
		// With none saved, and for Alex, who has no file, flying and moving show nothing.
		assertEquals("", play("Steve fly on", "Steve move 0.5 64 0.5", "Alex fly on", "Alex move 1 64 1"));
	}

	@Test
	void blockCarpetsStandUnderTheFlyerFor50Ticks() throws IOException {
		String[][] carpets = { { "diamond", "DIAMOND_BLOCK" }, { "custom", "BOOKSHELF" } };
		for (String[] carpet : carpets) {
			save("Alex", carpet[0]);
			// The held bookshelf shapes only the custom carpet; the diamond carpet ignores it.
			play("Alex hold BOOKSHELF", "Alex fly on", "Alex move 5 80 5");
			String stands = "";
			// Nine stands in a 3x3 grid, x from -0.5 to 1.5 and z from 1.5 down to -0.5, at y 62,
			// which is 2 below 64; the loop order matches the order the world lists them.
			for (double x = -0.5; x < 2; x++) {
				for (double z = 1.5; z > -1; z--) {
					stands += "ARMOR_STAND at " + x + " 62.0 " + z + " visible false gravity false helmet " + carpet[1] + ":0 marker true\n";
				}
			}
			// After 49 ticks all nine are still standing.
			assertEquals(stands, play("tick 49", "entities"));
			// On the 50th tick every stand is removed; stripping the removal lines leaves only
			// entities that remain.
			assertEquals("", play("tick 1", "entities").replaceAll("removed .*\n", ""));
			// Moves Alex back to spawn with flying off, so the next round's stands are built
			// around the same point and no carpet is made on the way.
			play("Alex fly off", "Alex move 0.5 64 0.5");
		}
	}

	@Test
	void itemsNamedPickupHaveNoDelay() {
		// Only the item named pickup has its delay set to 0; the other keeps the default of 10.
		assertEquals("spawned DROPPED_ITEM at 0.5 64.0 0.5 FEATHER:0 named pickup pickup delay 0\n"
				+ "spawned DROPPED_ITEM at 0.5 64.0 0.5 FEATHER:0 named other pickup delay 10\n", play("drop FEATHER pickup", "drop FEATHER other"));
	}
}
