/* Stand-in for AndEngine (not the real engine): a touch at a point in scene coordinates. */
package org.anddev.andengine.input.touch;

public class TouchEvent {
	/* Equal to android.view.MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE. */
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;

	private final int mAction;
	private final float mX;
	private final float mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public int getAction() {
		return this.mAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
