/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** As wide as its widest line and as high as its lines, measured with its font. */
public class Text extends Shape {
	private final Font mFont;
	private final String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mText = pText;
		final String[] lines = pText.split("\n");
		for (final String line : lines) {
			this.mWidth = Math.max(this.mWidth, pFont.getStringWidth(line));
		}
		this.mHeight = lines.length * pFont.getLineHeight();
	}

	public Font getFont() {
		return this.mFont;
	}

	public String getText() {
		return this.mText;
	}
}
