/* Stand-in for AndEngine (not the real engine): a small pool of reusable libgdx Vector2s. */
package org.anddev.andengine.extension.physics.box2d.util;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;

public final class Vector2Pool {
	private static final ArrayList<Vector2> POOL = new ArrayList<Vector2>();

	private Vector2Pool() {
	}

	/** A vector set to (pX, pY): a recycled one if there is one, otherwise a new one. */
	public static synchronized Vector2 obtain(final float pX, final float pY) {
		final Vector2 vector = POOL.isEmpty() ? new Vector2() : POOL.remove(POOL.size() - 1);
		return vector.set(pX, pY);
	}

	/** Gives the vector back; it must not be used afterwards. */
	public static synchronized void recycle(final Vector2 pVector2) {
		POOL.add(pVector2);
	}
}
