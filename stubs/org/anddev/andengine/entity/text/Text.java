/* Stand-in for AndEngine (not the real engine): a shape showing a string in a font. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/* Width: the widest line's width in the font; height: the number of lines times the line height. */
public class Text extends Shape {
	private final String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, measureWidth(pFont, pText), measureHeight(pFont, pText));
		this.mText = pText;
	}

	/** The alignment only matters for drawing, which is not done. */
	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		this(pX, pY, pFont, pText);
	}

	public String getText() {
		return this.mText;
	}

	private static float measureWidth(final Font pFont, final String pText) {
		int width = 0;
		for (final String line : pText.split("\n", -1)) {
			width = Math.max(width, pFont.getStringWidth(line));
		}
		return width;
	}

	private static float measureHeight(final Font pFont, final String pText) {
		return pText.split("\n", -1).length * pFont.getLineHeight();
	}
}
