// Stand-in for the Bukkit API's World: holds its entities; the plug-in spawns armor stands.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	private final List<Entity> entities = new ArrayList<Entity>();

	public List<Entity> getEntities() {
		return entities;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new ArmorStand(location);
		entities.add(entity);
		System.out.println("spawned " + type + " at " + location);
		return entity;
	}
}
