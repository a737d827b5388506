/*
 * Checks DeathModifier and ScaleInitializer directly on a ParticleSystem, without Robolectric. Ten
 * particles are spawned at one point, and with no velocity they stay there. The test then judges
 * only whether each one survives and what scale it has.
 */
package com.zaldaren.newyearfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldaren.newyearfree.initializer.ScaleInitializer;
import com.zaldaren.newyearfree.modifier.DeathModifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

/** The project's particle rules, on still particles that a system spawned at one point. */
public class ParticleRulesTest {
	/**
	 * The rate is 10 to 10 with a maximum of 10. onUpdate(1) makes 10 due and spawns them all at
	 * (x, y). onUpdate(0.01) then runs the modifier on each particle, and its 0.1 due truncates to
	 * none.
	 */
	private static ParticleSystem spawnTenAt(float x, float y, ScaleInitializer scale) {
		ParticleSystem system = new ParticleSystem(new PointParticleEmitter(x, y), 10, 10, 10, new TextureRegion(4, 4));
		system.addParticleInitializer(scale);
		system.addParticleModifier(new DeathModifier(-10, 10, -20, 20));
		system.onUpdate(1);
		system.onUpdate(0.01f);
		return system;
	}

	@Test
	public void deathModifierKeepsItsEdgesAndScaleInitializerStaysInItsRange() {
		// Points on the edges of −10 to 10 by −20 to 20 survive, so both bounds are inclusive.
		assertEquals(10, spawnTenAt(-10, -20, new ScaleInitializer(1)).getParticles().size());
		assertEquals(10, spawnTenAt(10, 20, new ScaleInitializer(1)).getParticles().size());
		for (float[] outside : new float[][] { { -10.01f, 0 }, { 10.01f, 0 }, { 0, -20.01f }, { 0, 20.01f } }) {
			// A point 0.01 beyond any one edge kills all ten.
			assertEquals(0, spawnTenAt(outside[0], outside[1], new ScaleInitializer(1)).getParticles().size());
		}

		float first = 0;
		boolean varied = false;
		for (Particle particle : spawnTenAt(0, 0, new ScaleInitializer(0.5f, 2f)).getParticles()) {
			assertTrue(particle.getScale() >= 0.5f && particle.getScale() <= 2f);
			// The check first != 0 skips the first particle; after that, each scale is compared
			// with the one before it, so a single difference is enough.
			varied |= first != 0 && particle.getScale() != first;
			first = particle.getScale();
		}
		assertTrue(varied);
		for (Particle particle : spawnTenAt(0, 0, new ScaleInitializer(1.5f)).getParticles()) {
			// With one argument, the scale is fixed at that value.
			assertEquals(1.5f, particle.getScale(), 0);
		}
	}
}
