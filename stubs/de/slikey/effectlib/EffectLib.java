// Stand-in for the EffectLib plug-in: the one loaded instance, that effect managers belong to.
package de.slikey.effectlib;

public class EffectLib {
	private static final EffectLib instance = new EffectLib();

	public static EffectLib instance() {
		return instance;
	}
}
