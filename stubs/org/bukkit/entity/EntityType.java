// Stand-in for the Bukkit API's EntityType: the kinds of entity here.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, DROPPED_ITEM
}
