/* Stand-in for AndEngine (not the real engine): runs modifiers one after the other. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/* Time left over when one part ends goes to the next part in the same update. */
public class SequenceEntityModifier extends BaseEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.isFinished()) {
			return 0;
		}
		float remaining = pSecondsElapsed;
		while (this.mCurrentIndex < this.mModifiers.length) {
			final IEntityModifier current = this.mModifiers[this.mCurrentIndex];
			remaining -= current.onUpdate(remaining, pItem);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
			if (remaining <= 0 && this.mCurrentIndex < this.mModifiers.length) {
				break;
			}
		}
		if (this.mCurrentIndex >= this.mModifiers.length) {
			this.markFinished(pItem);
		}
		return pSecondsElapsed - Math.max(0, remaining);
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
