/* Stand-in for AndEngine (not the real engine): spawns, ages and expires particles. */
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/*
 * Each update: the living particles age and move, the modifiers act on them and the dead ones are
 * removed; then, while spawning is on, new particles appear at the emitter's centre at a rate drawn
 * between the two given rates (in either order) per second, never more than the maximum alive.
 */
public class ParticleSystem extends Entity {
	private static final Random RANDOM = new Random();

	private final PointParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	private final ArrayList<Particle> mParticles = new ArrayList<Particle>();
	private boolean mParticlesSpawnEnabled = true;
	private double mParticlesDueToSpawn;

	public ParticleSystem(final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final TextureRegion pTextureRegion) {
		super(0, 0);
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = Math.min(pRateMinimum, pRateMaximum);
		this.mRateMaximum = Math.max(pRateMinimum, pRateMaximum);
		this.mParticlesMaximum = pParticlesMaximum;
	}

	public PointParticleEmitter getParticleEmitter() {
		return this.mParticleEmitter;
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	/** Nothing is drawn, so nothing is done. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public boolean isParticlesSpawnEnabled() {
		return this.mParticlesSpawnEnabled;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		this.mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	/** Particles alive now. */
	public int getParticleCount() {
		return this.mParticles.size();
	}

	public List<Particle> getParticles() {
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

		if (!this.mParticlesSpawnEnabled) {
			this.mParticlesDueToSpawn = 0;
			return;
		}
		final float rate = this.mRateMinimum + RANDOM.nextFloat() * (this.mRateMaximum - this.mRateMinimum);
		this.mParticlesDueToSpawn += rate * (double) pSecondsElapsed;
		/* The small margin keeps float steps of 1/60 s from losing a particle to rounding. */
		final int due = (int) Math.floor(this.mParticlesDueToSpawn + 1e-6);
		this.mParticlesDueToSpawn = Math.max(0, this.mParticlesDueToSpawn - due);
		final int count = Math.min(due, this.mParticlesMaximum - this.mParticles.size());
		for (int i = 0; i < count; i++) {
			this.spawnParticle();
		}
	}

	private void spawnParticle() {
		final Particle particle = new Particle(this.mParticleEmitter.getCenterX(), this.mParticleEmitter.getCenterY());
		for (final IParticleInitializer initializer : this.mParticleInitializers) {
			initializer.onInitializeParticle(particle);
		}
		for (final IParticleModifier modifier : this.mParticleModifiers) {
			modifier.onInitializeParticle(particle);
		}
		this.mParticles.add(particle);
	}
}
