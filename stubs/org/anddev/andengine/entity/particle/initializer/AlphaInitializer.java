/* Stand-in for AndEngine (not the real engine): a particle's starting alpha. Only drawing would show it, so nothing is done. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class AlphaInitializer implements IParticleInitializer {
	public AlphaInitializer(final float pAlpha) {
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}
}
