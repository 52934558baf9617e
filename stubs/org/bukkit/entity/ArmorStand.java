// Stand-in for the Bukkit API's ArmorStand.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
	private boolean gravity = true, visible = true;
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

	@Override
	public String toString() {
		return super.toString() + " visible " + visible + " gravity " + gravity + " helmet " + helmet;
	}
}
