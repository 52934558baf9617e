// Stand-in for the Bukkit API's Player: a player in the world, who may fly, hold an item and have an inventory open.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private Location location;
	private boolean flying;
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private Inventory openInventory;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public Location getLocation() {
		return location.clone();
	}

	/**
	 * Fires no teleport event and returns nothing, unlike Bukkit's teleport, which returns whether
	 * it worked.
	 */
	public void teleport(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	/**
	 * Null when nothing is open; Bukkit returns an InventoryView instead.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println(getName() + " opens " + inventory);
	}

	public void closeInventory() {
		if (openInventory != null) {
			System.out.println(getName() + " closes " + openInventory.getName());
		}
		openInventory = null;
	}
}
