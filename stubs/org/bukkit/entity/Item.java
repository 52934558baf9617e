// Stand-in for the Bukkit API's Item: a dropped item stack, picked up once its delay has passed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack stack;
	private final String customName;
	private int pickupDelay = 10;

	public Item(Location location, ItemStack stack, String customName) {
		super(EntityType.DROPPED_ITEM, location);
		this.stack = stack;
		this.customName = customName;
	}

	public String getCustomName() {
		return customName;
	}

	public void setPickupDelay(int delay) {
		pickupDelay = delay;
	}

	@Override
	public String toString() {
		return super.toString() + " " + stack + " named " + customName + " pickup delay " + pickupDelay;
	}
}
