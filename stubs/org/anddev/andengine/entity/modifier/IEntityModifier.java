/* Stand-in for AndEngine (not the real engine): a change applied to an entity over time. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public interface IEntityModifier {
	/** Advances by up to pSecondsElapsed; returns the seconds actually used (less once it ends). */
	float onUpdate(float pSecondsElapsed, IEntity pItem);

	boolean isFinished();

	/** Back to its start, so it can run again. */
	void reset();
}
