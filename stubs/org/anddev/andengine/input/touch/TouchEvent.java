/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.input.touch;

/** A touch in scene coordinates, with its MotionEvent action. */
public class TouchEvent {
	private final int mAction;
	private final float mX, mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public int getAction() {
		return this.mAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
