/* Stand-in for AndEngine (not the real engine): changes a particle's rotation (degrees) between two ages. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class RotationModifier extends BaseSingleValueSpanModifier {
	public RotationModifier(final float pFromRotation, final float pToRotation, final float pFromTime, final float pToTime) {
		super(pFromRotation, pToRotation, pFromTime, pToTime);
	}

	@Override
	protected void onSetValue(final Particle pParticle, final float pValue) {
		pParticle.setRotation(pValue);
	}
}
