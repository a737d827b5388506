/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

/** A rectangle of given size, scaled about its centre, as drawn and as touched. */
public class Shape extends Entity implements ITouchArea {
	protected float mWidth;
	protected float mHeight;
	private float mScale = 1;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScale;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScale;
	}

	public float getScale() {
		return this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return Math.abs(pX - this.mX - this.mWidth / 2) <= this.getWidthScaled() / 2
				&& Math.abs(pY - this.mY - this.mHeight / 2) <= this.getHeightScaled() / 2;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { (pX - this.mX - this.mWidth / 2) / this.mScale + this.mWidth / 2,
				(pY - this.mY - this.mHeight / 2) / this.mScale + this.mHeight / 2 };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
