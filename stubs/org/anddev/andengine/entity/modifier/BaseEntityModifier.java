/* Stand-in for AndEngine (not the real engine): the finished state and end callback of modifiers. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {
	private boolean mFinished;

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mFinished = false;
	}

	/** Marks the modifier finished, then calls onModifierFinished. */
	protected final void markFinished(final IEntity pItem) {
		this.mFinished = true;
		this.onModifierFinished(pItem);
	}

	/** Called once when the modifier ends. */
	protected void onModifierFinished(final IEntity pItem) {
	}
}
