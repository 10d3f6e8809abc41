/* Stand-in for AndEngine (not the real engine): loads fonts into the engine; with nothing drawn, there is nothing to load. */
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
