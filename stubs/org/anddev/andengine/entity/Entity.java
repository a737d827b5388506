/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity;

/** Position, visibility and updates; an entity that ignores updates is skipped. */
public class Entity {
	protected float mX;
	protected float mY;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public boolean isIgnoreUpdate() {
		return this.mIgnoreUpdate;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
	}
}
