/*
 * Handles the magiccarpet command for players. With no arguments it lists the commands; with gui
 * it makes sure the player's carpet file exists and opens a nine-slot selector menu. ClickInv
 * matches on this menu's title and items to record a choice, and PlayerMove reads the per-player
 * file seeded here on each movement.
 */
package me.isaac.magiccarpet.commands;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OpenGUI implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String
			label, String[] args) {
		// Non-player senders fall through to the final return with no reply.
		if(sender instanceof Player) {
			Player player = (Player) sender;
			// One YAML file per player name under the plugin's Players folder holds the chosen
			// carpet under the Particle key.
			File particle = new File("plugins//MagicCarpet//Players//" + player.getName() + ".yml");
			YamlConfiguration particleConfig = YamlConfiguration.loadConfiguration(particle);
if (args.length < 1) {
                player.sendMessage(ChatColor.GOLD + "------- MagicCarpet Commands -------");
				player.sendMessage(ChatColor.YELLOW + "/magiccarpet");
				player.sendMessage(ChatColor.YELLOW + "/magiccarpet gui");
				player.sendMessage("");
                return true;
            }
			
			else if (args[0].equalsIgnoreCase("gui")){
				// A first-time user gets the file seeded with Particle: none, so later reads find
				// the key set to a value that turns the carpet off.
				if(!particle.exists()){
					try {
						particle.createNewFile();
					} catch (IOException e) {
				}
					particleConfig.set("Particle", "none");
					try{
					particleConfig.save(particle);
					} catch (IOException e){
						
					}	
				}
	
			// The title must stay equal to the string ClickInv compares, or clicks in this menu
			// are no longer recognised or cancelled.
			Inventory inv = Bukkit.createInventory(null, 9, "Carpet Selector");
			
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
			
			// Slot 7 is left empty, so None sits alone in the last slot. Each item here is rebuilt
			// in ClickInv and compared with equals, so any change to material, data value, name or
			// lore must be made in both places.
			inv.setItem(0, cloud);
			inv.setItem(1, raincloud);
			inv.setItem(2, barrier);
			inv.setItem(3, rainbow);
			inv.setItem(4, spark);
			inv.setItem(5, diamond);
			inv.setItem(6, custom);
			inv.setItem(8, none);
			
			player.openInventory(inv);
			}
		}
		// Returning true in every path, including unknown subcommands, keeps Bukkit from printing
		// the command's usage text.
		return true;
	}

}
