/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.vertex;

/** Nothing is drawn here, so the buffer holds no vertices. */
public class RectangleVertexBuffer {
	public RectangleVertexBuffer(final int pDrawType) {
	}

	public void update(final float pWidth, final float pHeight) {
	}
}
