/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.util.MathUtils;

/** Gives each new particle a lifetime between min and max seconds. */
public class ExpireModifier implements IParticleModifier {
	private final float mMinLifeTime, mMaxLifeTime;

	public ExpireModifier(final float pMinLifeTime, final float pMaxLifeTime) {
		this.mMinLifeTime = pMinLifeTime;
		this.mMaxLifeTime = pMaxLifeTime;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setDeathTime(MathUtils.random(this.mMinLifeTime, this.mMaxLifeTime));
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
	}
}
