/* Stand-in for AndEngine (not the real engine): changes a particle's alpha between two ages. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class AlphaModifier extends BaseSingleValueSpanModifier {
	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
		super(pFromAlpha, pToAlpha, pFromTime, pToTime);
	}

	@Override
	protected void onSetValue(final Particle pParticle, final float pValue) {
		pParticle.setAlpha(pValue);
	}
}
