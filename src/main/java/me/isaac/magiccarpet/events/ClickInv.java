/*
 * Turns a click in the Carpet Selector menu into a stored carpet choice. The clicked stack is
 * compared with freshly built copies of the menu items, and the matching one writes its keyword to
 * the player's YAML file, plays a short preview burst and closes the menu. PlayerMove tests for
 * these exact keyword strings. A second handler removes the pickup delay from item drops that
 * carry a particular custom name.
 */
package me.isaac.magiccarpet.events;

import de.slikey.effectlib.util.ParticleEffect;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ClickInv implements Listener {
	@EventHandler
	public void onClick(InventoryClickEvent e){
		Player player = (Player) e.getWhoClicked();
		ItemStack item = e.getCurrentItem();
		// Loaded on every click, even outside the menu; a missing file loads as an empty
		// configuration.
		File particle = new File("plugins//MagicCarpet//Players//" + player.getName() + ".yml");
		YamlConfiguration particleConfig = YamlConfiguration.loadConfiguration(particle);
		
		// These must match the stacks OpenGUI places in the menu exactly, since the checks below
		// use ItemStack.equals rather than comparing only the material.
		ItemStack cloud = new ItemStack(Material.FEATHER);
		ItemMeta cm = cloud.getItemMeta();
		cm.setDisplayName(ChatColor.WHITE + "Cloud");
		cloud.setItemMeta(cm);
		
		ItemStack none = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta nm = none.getItemMeta();
		nm.setDisplayName(ChatColor.DARK_RED + "None");
		none.setItemMeta(nm);
		
		ItemStack barrier = new ItemStack(Material.BARRIER);
		ItemMeta bm = barrier.getItemMeta();
		bm.setDisplayName(ChatColor.RED + "Barrier");
		barrier.setItemMeta(bm);
		
		ItemStack rainbow = new ItemStack(Material.WOOL, 1, (short) 2);
		ItemMeta rm = rainbow.getItemMeta();
		rm.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cR&ea&6i&an&bB&1o&5w"));
		rainbow.setItemMeta(rm);
		
		ItemStack raincloud = new ItemStack(Material.GHAST_TEAR);
		ItemMeta rcm = raincloud.getItemMeta();
		rcm.setDisplayName(ChatColor.BLUE + "Rain " + ChatColor.WHITE + "Cloud");
		raincloud.setItemMeta(rcm);
		
		ItemStack spark = new ItemStack(Material.WEB);
		ItemMeta sm = spark.getItemMeta();
		sm.setDisplayName(ChatColor.DARK_GRAY + "Spark");
		spark.setItemMeta(sm);
		
		ItemStack diamond = new ItemStack(Material.DIAMOND_BLOCK);
		ItemMeta dm = diamond.getItemMeta();
		dm.setDisplayName(ChatColor.AQUA + "Diamond Block");
		diamond.setItemMeta(dm);
		
		ArrayList<String> lore = new ArrayList<String>();
		ItemStack custom = new ItemStack(Material.BOOKSHELF);
		ItemMeta cum = custom.getItemMeta();
		cum.setDisplayName(ChatColor.GOLD + "Custom Carpet");
		lore.add(ChatColor.YELLOW + "Hold the block for the carpet");
		cum.setLore(lore);
		custom.setItemMeta(cum);
		
		// getInventory is the top inventory of the open view, so the check and the cancel also
		// cover clicks in the player's own inventory while the menu is open.
		if (e.getInventory().getName().equals("Carpet Selector")){
            // Cancelling stops the item from being taken or moved; it happens before the null
            // check so clicks outside the window are cancelled as well.
            e.setCancelled(true);
            
            // clicks outside the inventory window carry no item
            if(item == null){
            	return;
            }
            
            // The branches are separate ifs, but each compares with a distinct item, so at most
            // one runs. In each, the preview shows 100 particles spread 3 blocks on every axis
            // around the player, seen only by that player. If save fails, the keyword set in
            // memory is lost and the file keeps its old value.
            if(item.equals(custom)){
            	particleConfig.set("Particle", "custom");
            	ParticleEffect.CLOUD.display(3F, 3F, 3F, 0, 100, player.getLocation(), player);
            	player.closeInventory();
            	try{
            		particleConfig.save(particle);
            	} catch(IOException k){player.sendMessage(ChatColor.RED + "Your carpet could not be saved");}
            }
            
            if(item.equals(diamond)){
            	particleConfig.set("Particle", "diamond");
            	ParticleEffect.CLOUD.display(3F, 3F, 3F, 0, 100, player.getLocation(), player);
            	player.closeInventory();
            	try{
            		particleConfig.save(particle);
            	} catch(IOException k){player.sendMessage(ChatColor.RED + "Your carpet could not be saved");}
            }
            
            if(item.equals(spark)){
            	particleConfig.set("Particle", "spark");
            	ParticleEffect.FIREWORKS_SPARK.display(3F, 3F, 3F, 0, 100, player.getLocation(), player);
            	player.closeInventory();
            	try{
            		particleConfig.save(particle);
            	} catch(IOException k){player.sendMessage(ChatColor.RED + "Your carpet could not be saved");}
            }
            
            if(item.equals(cloud)){
            	particleConfig.set("Particle", "cloud");
            	ParticleEffect.CLOUD.display(3F, 3F, 3F, 0, 100, player.getLocation(), player);
            	player.closeInventory();
            	try{
            		particleConfig.save(particle);
            	} catch(IOException k){player.sendMessage(ChatColor.RED + "Your carpet could not be saved");}
            }
            
            if(item.equals(raincloud)){
            	particleConfig.set("Particle", "raincloud");
            	ParticleEffect.CLOUD.display(3F, 3F, 3F, 0, 100, player.getLocation(), player);
            	ParticleEffect.DRIP_WATER.display(3F, 3F, 3F, 0, 100, player.getLocation(), player);
            	player.closeInventory();
            	try{
            		particleConfig.save(particle);
            	} catch(IOException k){player.sendMessage(ChatColor.RED + "Your carpet could not be saved");}
            }
            
            if(item.equals(barrier)){
            	particleConfig.set("Particle", "barrier");
            	ParticleEffect.BARRIER.display(3F, 3F, 3F, 0, 100, player.getLocation(), player);
            	player.closeInventory();
               	try{
            		particleConfig.save(particle);
            	} catch(IOException k){player.sendMessage(ChatColor.RED + "Your carpet could not be saved");}
            }
            
            if(item.equals(rainbow)){
            	particleConfig.set("Particle", "rainbow");
            	// Unlike the other previews this one passes 1 as the fourth (speed) argument,
            	// matching the rainbow trail in PlayerMove.
            	ParticleEffect.REDSTONE.display(3F, 3F, 3F, 1, 100, player.getLocation(), player);
            	player.closeInventory();
            	try{
            		particleConfig.save(particle);
            	} catch(IOException k){player.sendMessage(ChatColor.RED + "Your carpet could not be saved");}
            	
            }
            
            // None plays no preview; PlayerMove returns early on this keyword, so nothing is drawn
            // while flying.
            if(item.equals(none)){
            	particleConfig.set("Particle", "none");
            	player.closeInventory();
            	try{
            		particleConfig.save(particle);
            	} catch(IOException k){player.sendMessage(ChatColor.RED + "Your carpet could not be saved");}
            }
		}
	}
	
	@EventHandler
	public void onPickup(ItemSpawnEvent e){
		Item item = e.getEntity();
		// The constant goes first so items with no custom name (null) simply fail the test; a
		// delay of 0 lets the item be picked up at once.
		if ("pickup".equals(item.getCustomName())){
			item.setPickupDelay(0);
		}
	}
}
