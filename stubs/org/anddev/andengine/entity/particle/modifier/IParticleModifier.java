/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public interface IParticleModifier extends IParticleInitializer {
	void onUpdateParticle(final Particle pParticle);
}
