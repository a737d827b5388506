/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.util.MathUtils;

/** Hands each new particle two values, each picked between its min and max. */
public abstract class BaseDoubleValueInitializer extends BaseSingleValueInitializer {
	protected float mMinValueB;
	protected float mMaxValueB;

	public BaseDoubleValueInitializer(final float pMinValueA, final float pMaxValueA, final float pMinValueB, final float pMaxValueB) {
		super(pMinValueA, pMaxValueA);
		this.mMinValueB = pMinValueB;
		this.mMaxValueB = pMaxValueB;
	}

	@Override
	protected void onInitializeParticle(final Particle pParticle, final float pValueA) {
		this.onInitializeParticle(pParticle, pValueA, MathUtils.random(this.mMinValueB, this.mMaxValueB));
	}

	protected abstract void onInitializeParticle(final Particle pParticle, final float pValueA, final float pValueB);
}
