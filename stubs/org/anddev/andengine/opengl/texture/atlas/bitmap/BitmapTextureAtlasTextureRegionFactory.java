/*
 * Stand-in for AndEngine (not the real engine): places asset PNGs into an atlas and returns their
 * regions. A region takes the size written in its PNG's header; a missing asset, or one that runs
 * past the atlas at its slot, is an IllegalArgumentException.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final int[] size = readPngSize(pContext, pAssetPath);
		pBitmapTextureAtlas.addSlot(pAssetPath, pTexturePositionX, pTexturePositionY, size[0], size[1]);
		return new TextureRegion(size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final int[] size = readPngSize(pContext, pAssetPath);
		pBitmapTextureAtlas.addSlot(pAssetPath, pTexturePositionX, pTexturePositionY, size[0], size[1]);
		return new TiledTextureRegion(size[0], size[1], pTileColumns, pTileRows);
	}

	/* Width and height from the IHDR chunk, which a PNG has first: bytes 16..23, big-endian. */
	private static int[] readPngSize(final Context pContext, final String pAssetPath) {
		final byte[] header;
		try(InputStream in = pContext.getAssets().open(pAssetPath)) {
			header = in.readNBytes(24);
		} catch(final IOException e) {
			throw new IllegalArgumentException("Could not load asset '" + pAssetPath + "'", e);
		}
		return new int[] { readInt(header, 16), readInt(header, 20) };
	}

	private static int readInt(final byte[] pBytes, final int pOffset) {
		return ((pBytes[pOffset] & 0xFF) << 24) | ((pBytes[pOffset + 1] & 0xFF) << 16) | ((pBytes[pOffset + 2] & 0xFF) << 8) | (pBytes[pOffset + 3] & 0xFF);
	}
}
