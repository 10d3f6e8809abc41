/* Stand-in for AndEngine (not the real engine): layers that shift by factor x parallax value. */
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;

/* Nothing is drawn: the layers are kept; a layer's offset would be factor x value. */
public class ParallaxBackground implements IBackground {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	private float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public int getParallaxEntityCount() {
		return this.mParallaxEntities.size();
	}

	public ParallaxEntity getParallaxEntity(final int pIndex) {
		return this.mParallaxEntities.get(pIndex);
	}

	public float getParallaxValue() {
		return this.mParallaxValue;
	}

	public void setParallaxValue(final float pParallaxValue) {
		this.mParallaxValue = pParallaxValue;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	public static class ParallaxEntity {
		private final float mParallaxFactor;
		private final Shape mShape;

		public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
		}

		public float getParallaxFactor() {
			return this.mParallaxFactor;
		}

		public Shape getShape() {
			return this.mShape;
		}
	}
}
