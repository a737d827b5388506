/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.font;

import org.anddev.andengine.opengl.texture.Texture;

import android.graphics.Paint;
import android.graphics.Typeface;

/** Measures text with its Paint; the glyphs are never drawn here. */
public class Font {
	protected final Paint mPaint = new Paint();

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public Paint getPaint() {
		return this.mPaint;
	}

	public float getStringWidth(final String pText) {
		return this.mPaint.measureText(pText);
	}

	public float getLineHeight() {
		return this.mPaint.getFontSpacing();
	}
}
