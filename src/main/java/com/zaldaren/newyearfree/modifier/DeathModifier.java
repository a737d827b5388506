/*
 * Particle modifier that marks a particle dead once its x or y leaves the box; the bounds
 * themselves count as inside. Initializing a particle does nothing.
 */
package com.zaldaren.newyearfree.modifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;

public class DeathModifier implements IParticleModifier {
	private float minX;
	private float minY;
	private float maxX;
	private float maxY;

	/**
	 * Arguments come as the x range and then the y range, unlike the field order.
	 */
	public DeathModifier(float minX, float maxX, float minY, float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	public void onUpdateParticle(final Particle pParticle) {
		if (pParticle.getY() < minY || pParticle.getY() > maxY || pParticle.getX() < minX || pParticle.getX() > maxX) {
			pParticle.setDead(true);
		}
	}


	public void onInitializeParticle(Particle pParticle) {

	}
}
