// Stand-in for the Bukkit API's JavaPlugin: a plug-in described by the plugin.yml beside its classes, with its commands and its config in plugins/NAME/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final File configFile = new File("plugins/" + description.getName(), "config.yml");
	private YamlConfiguration config;

	public JavaPlugin() {
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new PluginCommand());
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Builds a fresh logger on each call that prints straight to standard out; Bukkit keeps one
	 * logger per plug-in.
	 */
	public Logger getLogger() {
		return new Logger(description.getName(), null) {
			@Override
			public void log(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] [" + getName() + "] " + record.getMessage());
			}
		};
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Loads only the file on disk; Bukkit also takes the config.yml inside the jar as defaults.
	 */
	public YamlConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(configFile);
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			getLogger().severe("Could not save config to " + configFile + ": " + e);
		}
	}
}
