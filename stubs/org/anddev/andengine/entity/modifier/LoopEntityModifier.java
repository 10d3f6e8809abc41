/* Stand-in for AndEngine (not the real engine): repeats a modifier forever. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier extends BaseEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this.mModifier = pModifier;
	}

	/** Uses all the time given: when the loop's modifier ends it restarts with the time left. */
	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (remaining > 0) {
			final float used = this.mModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (this.mModifier.isFinished()) {
				this.mModifier.reset();
				if (used <= 0) {
					/* A modifier that takes no time would loop without end within one update. */
					break;
				}
			} else {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public void reset() {
		super.reset();
		this.mModifier.reset();
	}
}
