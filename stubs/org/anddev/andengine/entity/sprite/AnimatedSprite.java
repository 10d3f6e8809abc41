/* Stand-in for AndEngine (not the real engine): a shape showing one tile of a tiled region at a time. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Shape {
	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mAnimationLooping;
	private long mFrameDurationMs;
	private double mAnimationElapsedMs;

	/** The size is one tile's. */
	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight());
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	/**
	 * Shows every tile in turn for pFrameDurationEach ms, from the first; without looping it stops
	 * on the last tile once that tile's time is over.
	 */
	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.mFrameDurationMs = pFrameDurationEach;
		this.mAnimationLooping = pLoop;
		this.mAnimationElapsedMs = 0;
		this.mCurrentTileIndex = 0;
		this.mAnimationRunning = true;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!this.mAnimationRunning) {
			return;
		}
		final int tileCount = this.mTiledTextureRegion.getTileCount();
		this.mAnimationElapsedMs += pSecondsElapsed * 1000.0;
		/* The small margin keeps float steps of 1/60 s from losing a frame to rounding. */
		final long frame = (long) ((this.mAnimationElapsedMs + 1e-6) / this.mFrameDurationMs);
		if (frame < tileCount) {
			this.mCurrentTileIndex = (int) frame;
		} else if (this.mAnimationLooping) {
			this.mCurrentTileIndex = (int) (frame % tileCount);
		} else {
			this.mCurrentTileIndex = tileCount - 1;
			this.mAnimationRunning = false;
		}
	}
}
