// Stand-in for the Bukkit API's ArmorStand. A marker has no hitbox: no player can break it or take what it wears.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
	private boolean gravity = true, visible = true, marker;
	private ItemStack helmet;

	public ArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location);
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setMarker(boolean marker) {
		this.marker = marker;
	}

	@Override
	public String toString() {
		return super.toString() + " visible " + visible + " gravity " + gravity + " helmet " + helmet + " marker " + marker;
	}
}
