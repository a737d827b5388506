/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;

/**
 * The build method here never throws, while AndEngine throws when the sources do not fit into the
 * texture.
 */
public class BuildableTexture extends Texture {
	public BuildableTexture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	/** Nothing is drawn here, so the regions need no places in the texture. */
	public void build(final ITextureBuilder pTextureBuilder) throws ITextureBuilder.TextureSourcePackingException {
	}
}
