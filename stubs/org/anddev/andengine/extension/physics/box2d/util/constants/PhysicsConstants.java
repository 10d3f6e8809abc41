/* Stand-in for AndEngine (not the real engine): the pixel/metre scale of the physics extension. */
package org.anddev.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	/** Pixels per Box2D metre. */
	float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
