/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.modifier.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

/**
 * Each update moves every particle, runs the modifiers on it and drops the dead ones; then, while
 * spawning is enabled, spawns at a rate between min and max per second, up to the maximum.
 */
public class ParticleSystem extends Entity {
	private final IParticleEmitter mParticleEmitter;
	private final float mRateMin, mRateMax;
	private final int mParticlesMaximum;
	private final TextureRegion mTextureRegion;
	private final ArrayList<Particle> mParticles = new ArrayList<Particle>();
	private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	private final float[] mPosition = new float[2];
	private boolean mParticlesSpawnEnabled = true;
	private float mParticlesDueToSpawn;

	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMin, final float pRateMax,
			final int pParticlesMaximum, final TextureRegion pTextureRegion) {
		super(0, 0);
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMin = pRateMin;
		this.mRateMax = pRateMax;
		this.mParticlesMaximum = pParticlesMaximum;
		this.mTextureRegion = pTextureRegion;
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	public boolean isParticlesSpawnEnabled() {
		return this.mParticlesSpawnEnabled;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		this.mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	/** Blending only matters for drawing. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public ArrayList<Particle> getParticles() {
		return this.mParticles;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (int i = this.mParticles.size() - 1; i >= 0; i--) {
			final Particle particle = this.mParticles.get(i);
			particle.onUpdate(pSecondsElapsed);
			for (final IParticleModifier modifier : this.mParticleModifiers) {
				modifier.onUpdateParticle(particle);
			}
			if (particle.isDead()) {
				this.mParticles.remove(i);
			}
		}
		if (this.mParticlesSpawnEnabled) {
			this.mParticlesDueToSpawn += MathUtils.random(this.mRateMin, this.mRateMax) * pSecondsElapsed;
			final int due = (int) this.mParticlesDueToSpawn;
			// This stub takes off the whole due count even when the maximum caps the spawns.
			// AndEngine subtracts only the particles it spawned, so its surplus carries over to
			// later updates.
			this.mParticlesDueToSpawn -= due;
			for (int i = Math.min(due, this.mParticlesMaximum - this.mParticles.size()); i > 0; i--) {
				this.spawnParticle();
			}
		}
	}

	private void spawnParticle() {
		this.mParticleEmitter.getPositionOffset(this.mPosition);
		final Particle particle = new Particle(this.mPosition[0], this.mPosition[1], this.mTextureRegion);
		for (final IParticleInitializer initializer : this.mParticleInitializers) {
			initializer.onInitializeParticle(particle);
		}
		for (final IParticleModifier modifier : this.mParticleModifiers) {
			modifier.onInitializeParticle(particle);
		}
		this.mParticles.add(particle);
	}
}
