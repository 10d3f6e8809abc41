/* Stand-in for AndEngine (not the real engine): a value going linearly from one number to another. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class BaseSingleValueEntityModifier extends BaseEntityModifier {
	/* Steps of 1/60 s do not add up exactly to whole durations in float arithmetic. */
	private static final float END_EPSILON = 1e-5f;

	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private float mSecondsElapsed;

	protected BaseSingleValueEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.isFinished()) {
			return 0;
		}
		final float remaining = this.mDuration - this.mSecondsElapsed;
		final float used;
		final boolean ends;
		if (pSecondsElapsed >= remaining - END_EPSILON) {
			used = Math.max(0, remaining);
			this.mSecondsElapsed = this.mDuration;
			ends = true;
		} else {
			used = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
			ends = false;
		}
		final float percentage = ends ? 1 : this.mSecondsElapsed / this.mDuration;
		this.onSetValue(pItem, this.mFromValue + (this.mToValue - this.mFromValue) * percentage);
		if (ends) {
			this.markFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
