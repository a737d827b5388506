/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.particle.emitter;

import org.anddev.andengine.util.MathUtils;

/** Places each particle at random inside a rectangle given by its centre and size. */
public class RectangleParticleEmitter implements IParticleEmitter {
	private final float mCenterX, mCenterY, mWidth, mHeight;

	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		pOffset[0] = MathUtils.random(this.mCenterX - this.mWidth / 2, this.mCenterX + this.mWidth / 2);
		pOffset[1] = MathUtils.random(this.mCenterY - this.mHeight / 2, this.mCenterY + this.mHeight / 2);
	}
}
