/*
 * Stand-in for AndEngine (not the real engine): a typeface at a size, used to measure text. Widths
 * come from android.graphics.Paint when it really measures (its advance grows with the text size);
 * where it does not (e.g. Robolectric's legacy graphics, which gives one unit per character), an
 * average advance of 0.6 em per character is used instead.
 */
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	private static final float AVERAGE_ADVANCE_EM = 0.6f;

	private final float mSize;
	private final Paint mPaint;
	private final boolean mPaintMeasures;

	public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mSize = pSize;
		this.mPaint = newPaint(pTypeface, pSize, pAntiAlias);
		/* A real text renderer's advance doubles with the text size. */
		final float probe = this.mPaint.measureText("M");
		final float probeDouble = newPaint(pTypeface, pSize * 2, pAntiAlias).measureText("M");
		this.mPaintMeasures = pSize > 0 && probe > 0 && probeDouble > probe * 1.5f;
	}

	private static Paint newPaint(final Typeface pTypeface, final float pSize, final boolean pAntiAlias) {
		final Paint paint = new Paint();
		paint.setTypeface(pTypeface);
		paint.setTextSize(pSize);
		paint.setAntiAlias(pAntiAlias);
		return paint;
	}

	/** The height of one line of text, in pixels. */
	public int getLineHeight() {
		if(this.mPaintMeasures) {
			final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
			final float height = metrics.descent - metrics.ascent;
			if(height > 0) {
				return (int) Math.ceil(height);
			}
		}
		return (int) Math.ceil(this.mSize);
	}

	/** The width of the text on one line, in pixels. */
	public int getStringWidth(final String pText) {
		if(this.mPaintMeasures) {
			return (int) Math.ceil(this.mPaint.measureText(pText));
		}
		return (int) Math.ceil(pText.length() * this.mSize * AVERAGE_ADVANCE_EM);
	}
}
