// Stand-in for the Bukkit API's Material: the materials the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, BARRIER, BOOKSHELF, DIAMOND_BLOCK, FEATHER, GHAST_TEAR, STAINED_GLASS_PANE, WEB, WOOL
}
