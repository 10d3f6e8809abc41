/* Stand-in for AndEngine (not the real engine): a particle value going linearly between two ages. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

/* Before pFromTime the value is pFromValue, after pToTime it is pToValue, linear in between. */
public abstract class BaseSingleValueSpanModifier implements IParticleModifier {
	private final float mFromValue;
	private final float mToValue;
	private final float mFromTime;
	private final float mToTime;

	protected BaseSingleValueSpanModifier(final float pFromValue, final float pToValue, final float pFromTime, final float pToTime) {
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		this.onUpdateParticle(pParticle);
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		final float age = pParticle.getLifeTime();
		final float value;
		if (age <= this.mFromTime) {
			value = this.mFromValue;
		} else if (age >= this.mToTime) {
			value = this.mToValue;
		} else {
			value = this.mFromValue + (this.mToValue - this.mFromValue) * (age - this.mFromTime) / (this.mToTime - this.mFromTime);
		}
		this.onSetValue(pParticle, value);
	}

	protected abstract void onSetValue(Particle pParticle, float pValue);
}
