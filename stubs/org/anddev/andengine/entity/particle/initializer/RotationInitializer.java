/* Stand-in for AndEngine (not the real engine): a particle's starting rotation. Only drawing would show it, so nothing is done. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class RotationInitializer implements IParticleInitializer {
	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}
}
