/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	public void loadTextures(final Texture... pTextures) {
		for (final Texture texture : pTextures) {
			this.mTexturesLoaded.add(texture);
		}
	}
}
