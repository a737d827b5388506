/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.texture;

public class Texture {
	private final int mWidth, mHeight;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
