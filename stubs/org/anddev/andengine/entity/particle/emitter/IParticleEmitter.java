/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	void getPositionOffset(final float[] pOffset);
}
