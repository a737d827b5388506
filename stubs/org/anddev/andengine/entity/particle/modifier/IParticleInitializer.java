/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public interface IParticleInitializer {
	void onInitializeParticle(final Particle pParticle);
}
