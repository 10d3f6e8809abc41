/* Stand-in for AndEngine (not the real engine): a camera that can chase an entity and stay inside bounds. */
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.entity.IEntity;

/**
 * A camera that, while bounds are enabled, is pushed back inside them after each centre change, or
 * centred on them when they are narrower than it, and that recentres on a chased entity on every
 * update.
 */
public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsMinX;
	private float mBoundsMaxX;
	private float mBoundsMinY;
	private float mBoundsMaxY;
	private IEntity mChaseEntity;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundMinX, final float pBoundMaxX, final float pBoundMinY, final float pBoundMaxY) {
		this.mBoundsMinX = pBoundMinX;
		this.mBoundsMaxX = pBoundMaxX;
		this.mBoundsMinY = pBoundMinY;
		this.mBoundsMaxY = pBoundMaxY;
		if(this.mBoundsEnabled) {
			this.clampToBounds();
		}
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
		if(pBoundsEnabled) {
			this.clampToBounds();
		}
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		if(this.mBoundsEnabled) {
			this.clampToBounds();
		}
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if(this.mChaseEntity != null) {
			final float[] center = this.mChaseEntity.getSceneCenterCoordinates();
			this.setCenter(center[0], center[1]);
		}
	}

	/* Shifts the camera back inside the bounds; if the bounds are smaller than the camera, centres it on them. */
	private void clampToBounds() {
		float centerX = this.getCenterX();
		float centerY = this.getCenterY();
		final float halfWidth = this.getWidth() * 0.5f;
		final float halfHeight = this.getHeight() * 0.5f;

		if(this.mBoundsMaxX - this.mBoundsMinX < this.getWidth()) {
			centerX = (this.mBoundsMinX + this.mBoundsMaxX) * 0.5f;
		} else if(centerX - halfWidth < this.mBoundsMinX) {
			centerX = this.mBoundsMinX + halfWidth;
		} else if(centerX + halfWidth > this.mBoundsMaxX) {
			centerX = this.mBoundsMaxX - halfWidth;
		}

		if(this.mBoundsMaxY - this.mBoundsMinY < this.getHeight()) {
			centerY = (this.mBoundsMinY + this.mBoundsMaxY) * 0.5f;
		} else if(centerY - halfHeight < this.mBoundsMinY) {
			centerY = this.mBoundsMinY + halfHeight;
		} else if(centerY + halfHeight > this.mBoundsMaxY) {
			centerY = this.mBoundsMaxY - halfHeight;
		}

		super.setCenter(centerX, centerY);
	}
}
