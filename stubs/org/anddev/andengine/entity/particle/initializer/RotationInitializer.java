/* Stand-in for AndEngine (not the real engine): gives each particle a random rotation in a range. */
package org.anddev.andengine.entity.particle.initializer;

import java.util.Random;

import org.anddev.andengine.entity.particle.Particle;

public class RotationInitializer implements IParticleInitializer {
	private static final Random RANDOM = new Random();

	private final float mMinRotation;
	private final float mMaxRotation;

	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
		this.mMinRotation = pMinRotation;
		this.mMaxRotation = pMaxRotation;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setRotation(this.mMinRotation + RANDOM.nextFloat() * (this.mMaxRotation - this.mMinRotation));
	}
}
