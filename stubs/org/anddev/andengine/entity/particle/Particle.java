/* Stand-in for AndEngine (not the real engine): one particle of a ParticleSystem. */
package org.anddev.andengine.entity.particle;

/* Position in the particle system's coordinates; velocity in pixels per second. */
public class Particle {
	private float mX;
	private float mY;
	private float mVelocityX;
	private float mVelocityY;
	private float mLifeTime;
	private float mExpireTime = Float.POSITIVE_INFINITY;
	private boolean mDead;

	public Particle(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	/** Ages the particle and moves it by its velocity. */
	void onUpdate(final float pSecondsElapsed) {
		this.mLifeTime += pSecondsElapsed;
		this.mX += this.mVelocityX * pSecondsElapsed;
		this.mY += this.mVelocityY * pSecondsElapsed;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	/** Seconds since the particle was created. */
	public float getLifeTime() {
		return this.mLifeTime;
	}

	/** Age at which the particle expires (infinite unless an ExpireModifier sets it). */
	public float getExpireTime() {
		return this.mExpireTime;
	}

	public void setExpireTime(final float pExpireTime) {
		this.mExpireTime = pExpireTime;
	}

	public boolean isDead() {
		return this.mDead;
	}

	public void setDead(final boolean pDead) {
		this.mDead = pDead;
	}
}
