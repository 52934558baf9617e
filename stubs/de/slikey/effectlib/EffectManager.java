// Stand-in for EffectLib's EffectManager: it would run a plug-in's timed effects; this plug-in starts none, so dispose has none to cancel.
package de.slikey.effectlib;

public class EffectManager {
	public EffectManager(EffectLib owningPlugin) {
	}

	public void dispose() {
	}
}
