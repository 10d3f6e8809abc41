/* Stand-in for AndEngine (not the real engine): sets up a particle when it is created. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public interface IParticleInitializer {
	void onInitializeParticle(Particle pParticle);
}
