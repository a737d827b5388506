/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final int mWidth, mHeight;

	public TextureRegion(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public TextureRegion clone() {
		return new TextureRegion(this.mWidth, this.mHeight);
	}
}
