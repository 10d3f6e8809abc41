/* Stand-in for AndEngine (not the real engine): records the fonts loaded into the engine. */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<Font> mFontsLoaded = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		if(!this.mFontsLoaded.contains(pFont)) {
			this.mFontsLoaded.add(pFont);
		}
	}

	public boolean isFontLoaded(final Font pFont) {
		return this.mFontsLoaded.contains(pFont);
	}
}
