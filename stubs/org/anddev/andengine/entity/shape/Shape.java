/* Stand-in for AndEngine (not the real engine): an entity with a size, usable as a touch area. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/*
 * Bounds in scene coordinates: the rectangle at the shape's scene position (parents' offsets
 * included), scaled about its centre; rotation is not taken into account (axis-aligned bounds).
 * Fields are private because the game's anonymous subclasses use names of their outer classes.
 */
public abstract class Shape extends Entity implements Scene.ITouchArea {
	private final float mWidth;
	private final float mHeight;

	protected Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.getScaleX();
	}

	public float getHeightScaled() {
		return this.mHeight * this.getScaleY();
	}

	/** Nothing is drawn, so nothing is done. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(this.mWidth * 0.5f, this.mHeight * 0.5f);
	}

	/** Overlap of the two shapes' axis-aligned bounds in scene coordinates. */
	public boolean collidesWith(final Shape pOtherShape) {
		final float[] a = this.getSceneBounds();
		final float[] b = pOtherShape.getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] bounds = this.getSceneBounds();
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] center = this.getSceneCenterCoordinates();
		final float scaleX = this.getScaleX() == 0 ? 1 : this.getScaleX();
		final float scaleY = this.getScaleY() == 0 ? 1 : this.getScaleY();
		return new float[] { this.mWidth * 0.5f + (pX - center[0]) / scaleX, this.mHeight * 0.5f + (pY - center[1]) / scaleY };
	}

	/** Takes no touch unless a subclass says otherwise. */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** { minX, minY, maxX, maxY } in scene coordinates. */
	private float[] getSceneBounds() {
		final float[] center = this.getSceneCenterCoordinates();
		final float halfWidth = Math.abs(this.getWidthScaled()) * 0.5f;
		final float halfHeight = Math.abs(this.getHeightScaled()) * 0.5f;
		return new float[] { center[0] - halfWidth, center[1] - halfHeight, center[0] + halfWidth, center[1] + halfHeight };
	}
}
