/* Stand-in for AndEngine (not the real engine): an atlas of a given size whose slots are filled from asset images. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/* An image of pWidth x pHeight at (pX, pY) must lie inside the atlas. */
	void addSlot(final String pAssetPath, final int pX, final int pY, final int pWidth, final int pHeight) {
		if(pX < 0 || pY < 0) {
			throw new IllegalArgumentException("Illegal negative position of '" + pAssetPath + "' in the atlas: (" + pX + ", " + pY + ")");
		}
		if(pX + pWidth > this.mWidth || pY + pHeight > this.mHeight) {
			throw new IllegalArgumentException("'" + pAssetPath + "' (" + pWidth + "x" + pHeight + ") at (" + pX + ", " + pY
					+ ") exceeds the bounds of its " + this.mWidth + "x" + this.mHeight + " atlas");
		}
	}
}
