/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
	private final float mX, mY;

	public PointParticleEmitter(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		pOffset[0] = this.mX;
		pOffset[1] = this.mY;
	}
}
