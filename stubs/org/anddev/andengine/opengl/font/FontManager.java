/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFonts = new ArrayList<Font>();

	public void loadFonts(final Font... pFonts) {
		for (final Font font : pFonts) {
			this.mFonts.add(font);
		}
	}
}
