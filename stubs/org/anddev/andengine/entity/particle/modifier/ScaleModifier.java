/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

/** Between fromTime and toTime of a particle's life, moves its scale from fromScale to toScale. */
public class ScaleModifier implements IParticleModifier {
	private final float mFromScale, mToScale, mFromTime, mToTime;

	public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}

	/**
	 * Empty here, so a particle keeps its scale until the from time; AndEngine sets the from scale
	 * as soon as the particle is initialized.
	 */
	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		final float lifeTime = pParticle.getLifeTime();
		if (lifeTime > this.mFromTime && lifeTime < this.mToTime) {
			final float percent = (lifeTime - this.mFromTime) / (this.mToTime - this.mFromTime);
			pParticle.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * percent);
		}
	}
}
