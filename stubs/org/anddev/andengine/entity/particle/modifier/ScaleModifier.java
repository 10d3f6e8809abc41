/* Stand-in for AndEngine (not the real engine): a particle's scale between two ages. Only drawing would show it, so nothing is done. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class ScaleModifier implements IParticleModifier {
	public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
	}
}
