/* Stand-in for AndEngine (not the real engine): gives each particle a random velocity in a range. */
package org.anddev.andengine.entity.particle.initializer;

import java.util.Random;

import org.anddev.andengine.entity.particle.Particle;

public class VelocityInitializer implements IParticleInitializer {
	private static final Random RANDOM = new Random();

	private final float mMinVelocityX;
	private final float mMaxVelocityX;
	private final float mMinVelocityY;
	private final float mMaxVelocityY;

	public VelocityInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		this.mMinVelocityX = pMinVelocityX;
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMinVelocityY = pMinVelocityY;
		this.mMaxVelocityY = pMaxVelocityY;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setVelocity(this.mMinVelocityX + RANDOM.nextFloat() * (this.mMaxVelocityX - this.mMinVelocityX),
				this.mMinVelocityY + RANDOM.nextFloat() * (this.mMaxVelocityY - this.mMinVelocityY));
	}
}
