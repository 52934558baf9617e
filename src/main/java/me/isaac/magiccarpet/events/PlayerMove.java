/*
 * Draws the selected carpet for a flying player on each move event. The choice is read fresh from
 * the player's YAML file every time, so a change saved by ClickInv shows on the next movement.
 * Particle carpets are sent only to the moving player. The diamond and custom carpets instead
 * spawn nine invisible armor stands wearing a block in a 3x3 grid, and a task scheduled 50 ticks
 * later removes each set.
 */
package me.isaac.magiccarpet.events;

import de.slikey.effectlib.util.ParticleEffect;

import java.io.File;

import me.isaac.magiccarpet.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerMove implements Listener{
	/**
	 * Needed as the owning plugin when scheduling the removal tasks below.
	 */
	public Main plugin;
	
	public PlayerMove(Main pl){
		this.plugin = pl;
	}

	@EventHandler
	public void onPlayerMove(final PlayerMoveEvent e){
		Player player = e.getPlayer();
		// Read from disk on each move event; a missing file or missing key makes getString return
		// null, which the check below treats like none.
		File particle = new File("plugins//MagicCarpet//Players//" + player.getName() + ".yml");
		YamlConfiguration particleConfig = YamlConfiguration.loadConfiguration(particle);
		
		// Players who are walking or falling get nothing; only the flying state is tested.
		if(player.isFlying()){
			if(particleConfig.getString("Particle") == null || particleConfig.getString("Particle").equals("none")){
				return;
			}
			
			// Each keyword must equal the string ClickInv saves. The ifs are not chained with
			// else, but the value is fixed for this call, so only one matches. Offsets 1, 0, 1
			// spread the 10 particles one block sideways with no vertical spread.
			if(particleConfig.getString("Particle").equals("cloud")){
				ParticleEffect.CLOUD.display(1F, 0F, 1F, 0, 10, player.getLocation(), player);
			}
			
			if(particleConfig.getString("Particle").equals("raincloud")){
				ParticleEffect.CLOUD.display(1F, 0F, 1F, 0, 10, player.getLocation(), player);
				ParticleEffect.DRIP_WATER.display(1F, 0F, 1F, 0, 10, player.getLocation(), player);
			}
			
			if(particleConfig.getString("Particle").equals("barrier")){
				// Barrier draws 5 particles instead of 10.
				ParticleEffect.BARRIER.display(1F, 0F, 1F, 0, 5, player.getLocation(), player);
			}
			
			if(particleConfig.getString("Particle").equals("rainbow")){
				// REDSTONE and FIREWORKS_SPARK pass 1 as the speed argument and draw 20 particles.
				ParticleEffect.REDSTONE.display(1F, 0F, 1F, 1, 20, player.getLocation(), player);
			}
			
			if(particleConfig.getString("Particle").equals("spark")){
				ParticleEffect.FIREWORKS_SPARK.display(1F, 0F, 1F, 1, 20, player.getLocation(), player);
			}
			
			if(particleConfig.getString("Particle").equals("diamond")){
				// Nine separate getLocation calls give nine objects, which matters because
				// subtract changes the Location it is called on.
				Location loc1 = player.getLocation();
				Location loc2 = player.getLocation();
				Location loc3 = player.getLocation();
				Location loc4 = player.getLocation();
				Location loc5 = player.getLocation();
				Location loc6 = player.getLocation();
				Location loc7 = player.getLocation();
				Location loc8 = player.getLocation();
				Location loc9 = player.getLocation();
				
				// 3x3 grid two blocks below the player
				loc1.subtract(1D, 2, -1D);
				// Subtracting a negative value moves the other way. With the player at x=10, y=64,
				// z=5, loc1 subtract(1, 2, -1) lands at (9, 62, 6) and loc9 subtract(-1, 2, 1)
				// lands at (11, 62, 4), so x and z each run from the player's value minus one to
				// plus one.
				loc2.subtract(1D, 2, 0D);
				loc3.subtract(1D, 2, 1D);
				
				loc4.subtract(0D, 2, -1D);
				loc5.subtract(0D, 2, 0D);
				loc6.subtract(0D, 2, 1D);
				
				loc7.subtract(-1D, 2, -1D);
				loc8.subtract(-1D, 2, 0D);
				loc9.subtract(-1D, 2, 1D);
				
				// spawnEntity with ARMOR_STAND returns an ArmorStand, so the cast holds; the
				// variables are final so the removal task can capture them.
				final ArmorStand stand1 = (ArmorStand) player.getWorld().spawnEntity(loc1, EntityType.ARMOR_STAND);
				final ArmorStand stand2 = (ArmorStand) player.getWorld().spawnEntity(loc2, EntityType.ARMOR_STAND);
				final ArmorStand stand3 = (ArmorStand) player.getWorld().spawnEntity(loc3, EntityType.ARMOR_STAND);
				final ArmorStand stand4 = (ArmorStand) player.getWorld().spawnEntity(loc4, EntityType.ARMOR_STAND);
				final ArmorStand stand5 = (ArmorStand) player.getWorld().spawnEntity(loc5, EntityType.ARMOR_STAND);
				final ArmorStand stand6 = (ArmorStand) player.getWorld().spawnEntity(loc6, EntityType.ARMOR_STAND);
				final ArmorStand stand7 = (ArmorStand) player.getWorld().spawnEntity(loc7, EntityType.ARMOR_STAND);
				final ArmorStand stand8 = (ArmorStand) player.getWorld().spawnEntity(loc8, EntityType.ARMOR_STAND);
				final ArmorStand stand9 = (ArmorStand) player.getWorld().spawnEntity(loc9, EntityType.ARMOR_STAND);
				
				
	            	// With gravity off, each stand stays where it was placed. The helmet shows the
	            	// block, and because the stand is an invisible marker, only that block is
	            	// visible and the stand has no hitbox.
	            	stand1.setGravity(false);
	            	stand1.setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
					stand1.setVisible(false);
					stand1.setMarker(true);
					
					stand2.setGravity(false);
	            	stand2.setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
					stand2.setVisible(false);
					stand2.setMarker(true);
					
					stand3.setGravity(false);
	            	stand3.setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
					stand3.setVisible(false);
					stand3.setMarker(true);
					
					stand4.setGravity(false);
	            	stand4.setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
					stand4.setVisible(false);
					stand4.setMarker(true);
					
					stand5.setGravity(false);
	            	stand5.setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
					stand5.setVisible(false);
					stand5.setMarker(true);
					
					stand6.setGravity(false);
	            	stand6.setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
					stand6.setVisible(false);
					stand6.setMarker(true);
					
					stand7.setGravity(false);
	            	stand7.setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
					stand7.setVisible(false);
					stand7.setMarker(true);
					
					stand8.setGravity(false);
	            	stand8.setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
					stand8.setVisible(false);
					stand8.setMarker(true);
					
					stand9.setGravity(false);
	            	stand9.setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
					stand9.setVisible(false);
					stand9.setMarker(true);
					
					// Every qualifying move event spawns its own nine stands and its own removal
					// task. While the player keeps moving, several overlapping sets exist, each
					// removed 50 ticks after it was created.
					Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						
						@Override
						public void run() {
							
							stand1.remove();
							stand2.remove();
							stand3.remove();
							stand4.remove();
							stand5.remove();
							stand6.remove();
							stand7.remove();
							stand8.remove();
							stand9.remove();
							
						}
					}, 50L);
				}
			
			if(particleConfig.getString("Particle").equals("custom")){
				Location loc1 = player.getLocation();
				Location loc2 = player.getLocation();
				Location loc3 = player.getLocation();
				Location loc4 = player.getLocation();
				Location loc5 = player.getLocation();
				Location loc6 = player.getLocation();
				Location loc7 = player.getLocation();
				Location loc8 = player.getLocation();
				Location loc9 = player.getLocation();
				
				loc1.subtract(1D, 2, -1D);
				loc2.subtract(1D, 2, 0D);
				loc3.subtract(1D, 2, 1D);
				
				loc4.subtract(0D, 2, -1D);
				loc5.subtract(0D, 2, 0D);
				loc6.subtract(0D, 2, 1D);
				
				loc7.subtract(-1D, 2, -1D);
				loc8.subtract(-1D, 2, 0D);
				loc9.subtract(-1D, 2, 1D);
				
				final ArmorStand stand1 = (ArmorStand) player.getWorld().spawnEntity(loc1, EntityType.ARMOR_STAND);
				final ArmorStand stand2 = (ArmorStand) player.getWorld().spawnEntity(loc2, EntityType.ARMOR_STAND);
				final ArmorStand stand3 = (ArmorStand) player.getWorld().spawnEntity(loc3, EntityType.ARMOR_STAND);
				final ArmorStand stand4 = (ArmorStand) player.getWorld().spawnEntity(loc4, EntityType.ARMOR_STAND);
				final ArmorStand stand5 = (ArmorStand) player.getWorld().spawnEntity(loc5, EntityType.ARMOR_STAND);
				final ArmorStand stand6 = (ArmorStand) player.getWorld().spawnEntity(loc6, EntityType.ARMOR_STAND);
				final ArmorStand stand7 = (ArmorStand) player.getWorld().spawnEntity(loc7, EntityType.ARMOR_STAND);
				final ArmorStand stand8 = (ArmorStand) player.getWorld().spawnEntity(loc8, EntityType.ARMOR_STAND);
				final ArmorStand stand9 = (ArmorStand) player.getWorld().spawnEntity(loc9, EntityType.ARMOR_STAND);
				
				// The block shown is whatever the player holds at this moment, so switching items
				// changes later sets, not ones already spawned.
				ItemStack item = player.getItemInHand();
				
	            	stand1.setGravity(false);
	            	// The ItemStack copy constructor gives each stand its own stack rather than
	            	// the held one.
	            	stand1.setHelmet(new ItemStack(item));
					stand1.setVisible(false);
					stand1.setMarker(true);
					
					stand2.setGravity(false);
					stand2.setHelmet(new ItemStack(item));
					stand2.setVisible(false);
					stand2.setMarker(true);
					
					stand3.setGravity(false);
					stand3.setHelmet(new ItemStack(item));
					stand3.setVisible(false);
					stand3.setMarker(true);
					
					stand4.setGravity(false);
					stand4.setHelmet(new ItemStack(item));
					stand4.setVisible(false);
					stand4.setMarker(true);
					
					stand5.setGravity(false);
					stand5.setHelmet(new ItemStack(item));
					stand5.setVisible(false);
					stand5.setMarker(true);
					
					stand6.setGravity(false);
					stand6.setHelmet(new ItemStack(item));
					stand6.setVisible(false);
					stand6.setMarker(true);
					
					stand7.setGravity(false);
					stand7.setHelmet(new ItemStack(item));
					stand7.setVisible(false);
					stand7.setMarker(true);
					
					stand8.setGravity(false);
					stand8.setHelmet(new ItemStack(item));
					stand8.setVisible(false);
					stand8.setMarker(true);
					
					stand9.setGravity(false);
					stand9.setHelmet(new ItemStack(item));
					stand9.setVisible(false);
					stand9.setMarker(true);
					
					// Same 50-tick removal as the diamond carpet.
					Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						
						@Override
						public void run() {
							
							stand1.remove();
							stand2.remove();
							stand3.remove();
							stand4.remove();
							stand5.remove();
							stand6.remove();
							stand7.remove();
							stand8.remove();
							stand9.remove();
							
						}
					}, 50L);
				}
		}
	}
}
