/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.texture.builder;

public interface ITextureBuilder {
	class TextureSourcePackingException extends Exception {
		private static final long serialVersionUID = 1L;
	}
}
