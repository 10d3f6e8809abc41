/* Stand-in for AndEngine (not the real engine): a particle's alpha between two ages. Only drawing would show it, so nothing is done. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class AlphaModifier implements IParticleModifier {
	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
	}
}
