/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.texture;

/** Filtering only matters for drawing. */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
