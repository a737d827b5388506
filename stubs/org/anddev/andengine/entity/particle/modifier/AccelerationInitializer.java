/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class AccelerationInitializer extends BaseDoubleValueInitializer {
	public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
		super(pAccelerationX, pAccelerationX, pAccelerationY, pAccelerationY);
	}

	@Override
	protected void onInitializeParticle(final Particle pParticle, final float pAccelerationX, final float pAccelerationY) {
		pParticle.setAcceleration(pAccelerationX, pAccelerationY);
	}
}
