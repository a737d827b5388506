/*
 * A Font whose Paint also underlines text. After the base constructor sets up mPaint, the
 * underline flag is OR-ed into its flags, so flags such as antialiasing are kept.
 */
package com.zaldaren.newyearfree.fonts;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;

public class UnderlineFont extends Font {
	public UnderlineFont(final Texture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
		
		mPaint.setFlags(mPaint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}
}
