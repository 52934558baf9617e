// Stand-in for the Bukkit API's Entity: a thing at a place in a world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private final EntityType type;
	private final Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public void remove() {
		location.getWorld().getEntities().remove(this);
		System.out.println("removed " + this);
	}

	@Override
	public String toString() {
		return type + " at " + location;
	}
}
