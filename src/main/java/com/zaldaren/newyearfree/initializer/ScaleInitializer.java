/*
 * Particle initializer that sets each new particle's scale to the value the base class picks from
 * the min–max range. The one-argument form fixes both bounds to one scale.
 */
package com.zaldaren.newyearfree.initializer;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.modifier.BaseSingleValueInitializer;

public class ScaleInitializer extends BaseSingleValueInitializer {
	public ScaleInitializer(final float pScale) {
		this(pScale, pScale);
	}

	public ScaleInitializer(final float pMinValue, final float pMaxValue) {
		super(pMinValue, pMaxValue);
	}

	@Override
	protected void onInitializeParticle(final Particle pParticle, final float pValue) {
		pParticle.setScale(pValue);
	}
}
