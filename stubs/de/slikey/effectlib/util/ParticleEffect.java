// Stand-in for EffectLib's ParticleEffect: with no renderer here, a particle shown to players is printed.
package de.slikey.effectlib.util;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public enum ParticleEffect {
	BARRIER, CLOUD, DRIP_WATER, FIREWORKS_SPARK, REDSTONE;

	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, Player... players) {
		StringBuilder to = new StringBuilder();
		for (Player player : players) {
			to.append(' ').append(player.getName());
		}
		System.out.println("particle " + this + " x" + amount + " offset " + offsetX + " " + offsetY + " " + offsetZ
				+ " speed " + speed + " at " + center + " to" + to);
	}
}
