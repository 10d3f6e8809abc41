/* Stand-in for AndEngine (not the real engine): acts on a particle at creation and at each update. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier extends IParticleInitializer {
	void onUpdateParticle(Particle pParticle);
}
