/* Stand-in for AndEngine (not the real engine): gives each particle a random lifetime, then kills it. */
package org.anddev.andengine.entity.particle.modifier;

import java.util.Random;

import org.anddev.andengine.entity.particle.Particle;

public class ExpireModifier implements IParticleModifier {
	private static final Random RANDOM = new Random();

	private final float mMinLifeTime;
	private final float mMaxLifeTime;

	public ExpireModifier(final float pMinLifeTime, final float pMaxLifeTime) {
		this.mMinLifeTime = pMinLifeTime;
		this.mMaxLifeTime = pMaxLifeTime;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setExpireTime(this.mMinLifeTime + RANDOM.nextFloat() * (this.mMaxLifeTime - this.mMinLifeTime));
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		// Dies within 1e-5 s of its expire time, unlike AndEngine, which waits until the age
		// exceeds it.
		if (pParticle.getLifeTime() >= pParticle.getExpireTime() - 1e-5f) {
			pParticle.setDead(true);
		}
	}
}
