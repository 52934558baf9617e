/*
 * Sets up the plugin on enable. It creates a shared EffectLib EffectManager, binds the magiccarpet
 * command to the menu executor, registers the move and click listeners, and writes the default
 * config. On disable the manager is disposed.
 */
package me.isaac.magiccarpet;

import de.slikey.effectlib.EffectLib;
import de.slikey.effectlib.EffectManager;

import java.util.logging.Logger;

import me.isaac.magiccarpet.commands.OpenGUI;
import me.isaac.magiccarpet.events.ClickInv;
import me.isaac.magiccarpet.events.PlayerMove;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Static so getEffectManager can reach it without a plugin reference; it is null until
	 * onEnable runs and is disposed, not cleared, in onDisable.
	 */
	private static EffectManager em;
	
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		
		em = new EffectManager(EffectLib.instance());
		
		registerCommands();
		registerEvents();
		registerConfig();

		logger.info(pdfFile.getName() + " has been enabled" + " (V." + pdfFile.getVersion());
		
	}
	
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		
		em.dispose();
		
		logger.info(pdfFile.getName() + " has been disabled" + " (V." + pdfFile.getVersion());
	}
	
	public static EffectManager getEffectManager(){
		return em;
	}
	
	public void registerCommands(){
		getCommand("magiccarpet").setExecutor(new OpenGUI());
	}
	
	public void registerEvents(){
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new PlayerMove(this), this);
		pm.registerEvents(new ClickInv(), this);
	}
	
	private void registerConfig(){
		// copyDefaults(true) merges the bundled defaults in before saveConfig writes the file, so
		// keys added to the defaults reach the saved config.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
}
