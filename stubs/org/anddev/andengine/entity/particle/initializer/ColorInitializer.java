/* Stand-in for AndEngine (not the real engine): a particle's starting colour. Only drawing would show it, so nothing is done. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class ColorInitializer implements IParticleInitializer {
	public ColorInitializer(final float pRed, final float pGreen, final float pBlue) {
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}
}
