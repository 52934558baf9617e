// Stand-in for a Bukkit server: loads the plug-in named by plugin.yml, enables it, then plays console lines
// as what players and the world do, printing what they would see, until "stop" or the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class ConsoleServer {
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final CommandSender console = new CommandSender("console");
	private final JavaPlugin plugin;

	public ConsoleServer() throws ReflectiveOperationException {
		Bukkit.pluginManager = new PluginManager();
		Bukkit.scheduler = new BukkitScheduler();
		// Unlike a Bukkit server, which calls onLoad before onEnable, only onEnable runs here, on
		// the one plug-in named by plugin.yml.
		String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) Class.forName(main).newInstance();
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	// NAME /COMMAND ARGS..., NAME click SLOT, NAME fly on|off, NAME hold MATERIAL, NAME move X Y Z,
	// drop MATERIAL CUSTOMNAME, tick N, entities; the name console types at the console
	public void run(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("tick")) {
			Bukkit.scheduler.tick(Integer.parseInt(words[1]));
		} else if (words[0].equals("entities")) {
			for (Entity entity : world.getEntities()) {
				System.out.println(entity);
			}
		} else if (words[0].equals("drop")) {
			Item item = new Item(spawnPoint(), new ItemStack(Material.valueOf(words[1])), words[2]);
			Bukkit.pluginManager.callEvent(new ItemSpawnEvent(item));
			world.getEntities().add(item);
			System.out.println("spawned " + item);
		} else if (words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : player(words[0]);
			String label = words[1].substring(1);
			PluginCommand command = plugin.getCommand(label);
			if (command == null) {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			} else {
				command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (words[1].equals("click")) {
			Player player = player(words[0]);
			Inventory inventory = player.getOpenInventory();
			int slot = Integer.parseInt(words[2]);
			if (inventory != null) {
				Bukkit.pluginManager.callEvent(new InventoryClickEvent(player, inventory, slot < 0 ? null : inventory.getItem(slot)));
			}
		} else if (words[1].equals("fly")) {
			player(words[0]).setFlying(words[2].equals("on"));
		} else if (words[1].equals("hold")) {
			player(words[0]).setItemInHand(new ItemStack(Material.valueOf(words[2])));
		} else if (words[1].equals("move")) {
			Player player = player(words[0]);
			Bukkit.pluginManager.callEvent(new PlayerMoveEvent(player));
			player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
		} else {
			throw new IllegalArgumentException("unknown line");
		}
	}

	public Player player(String name) {
		if (!players.containsKey(name)) {
			players.put(name, new Player(name, spawnPoint()));
		}
		return players.get(name);
	}

	private Location spawnPoint() {
		return new Location(world, 0.5, 64, 0.5);
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				System.out.println("could not run \"" + line + "\": " + e);
			}
		}
		server.stop();
	}
}
