/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.texture.builder;

public class BlackPawnTextureBuilder implements ITextureBuilder {
	/**
	 * The spacing is ignored, as nothing is packed; AndEngine leaves that many pixels between
	 * packed sources.
	 */
	public BlackPawnTextureBuilder(final int pTextureSourceSpacing) {
	}
}
