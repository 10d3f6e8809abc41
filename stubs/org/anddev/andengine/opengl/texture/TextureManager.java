/* Stand-in for AndEngine (not the real engine): loads texture atlases into the engine; with nothing drawn, there is nothing to load. */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	public void loadTexture(final BitmapTextureAtlas pTexture) {
	}
}
