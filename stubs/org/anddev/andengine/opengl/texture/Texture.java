/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.texture;

public class Texture {
	/** Nothing is drawn here, so the texture holds no pixels. */
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
