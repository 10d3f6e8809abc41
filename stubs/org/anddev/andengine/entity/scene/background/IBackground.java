/* Stand-in for AndEngine (not the real engine): what a scene shows behind its entities. */
package org.anddev.andengine.entity.scene.background;

public interface IBackground {
	/** Called by the scene once per update step. */
	void onUpdate(float pSecondsElapsed);
}
