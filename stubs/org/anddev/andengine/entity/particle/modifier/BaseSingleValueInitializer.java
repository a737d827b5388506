/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.util.MathUtils;

/** Hands each new particle a value picked between min and max. */
public abstract class BaseSingleValueInitializer implements IParticleInitializer {
	protected float mMinValue;
	protected float mMaxValue;

	public BaseSingleValueInitializer(final float pMinValue, final float pMaxValue) {
		this.mMinValue = pMinValue;
		this.mMaxValue = pMaxValue;
	}

	@Override
	public final void onInitializeParticle(final Particle pParticle) {
		this.onInitializeParticle(pParticle, MathUtils.random(this.mMinValue, this.mMaxValue));
	}

	protected abstract void onInitializeParticle(final Particle pParticle, final float pValue);
}
