/* Stand-in for AndEngine (not the real engine): turns the moves of a touch into scroll distances. */
package org.anddev.andengine.input.touch.detector;

import org.anddev.andengine.input.touch.TouchEvent;

public abstract class ScrollDetector {
	public interface IScrollDetectorListener {
		void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY);
	}

	private final IScrollDetectorListener mListener;
	private boolean mEnabled = true;
	private boolean mTracking;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pListener) {
		this.mListener = pListener;
	}

	public void setEnabled(final boolean pEnabled) {
		this.mEnabled = pEnabled;
		if(!pEnabled) {
			this.mTracking = false;
		}
	}

	/**
	 * DOWN starts a touch at its point; each MOVE reports the distance since the touch's previous
	 * event; UP ends the touch. Returns whether the event was used.
	 */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if(!this.mEnabled) {
			return false;
		}
		final float x = pTouchEvent.getX();
		final float y = pTouchEvent.getY();
		switch(pTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				this.mTracking = true;
				this.mLastX = x;
				this.mLastY = y;
				return true;
			case TouchEvent.ACTION_MOVE:
				if(!this.mTracking) {
					/* A touch whose DOWN went elsewhere starts here. */
					this.mTracking = true;
				} else {
					this.mListener.onScroll(this, pTouchEvent, x - this.mLastX, y - this.mLastY);
				}
				this.mLastX = x;
				this.mLastY = y;
				return true;
			case TouchEvent.ACTION_UP:
				final boolean wasTracking = this.mTracking;
				this.mTracking = false;
				return wasTracking;
			default:
				this.mTracking = false;
				return false;
		}
	}
}
