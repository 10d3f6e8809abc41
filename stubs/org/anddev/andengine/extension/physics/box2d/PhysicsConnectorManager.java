/* Stand-in for AndEngine (not the real engine): the shape-to-body connectors of a PhysicsWorld. */
package org.anddev.andengine.extension.physics.box2d;

import java.util.ArrayList;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsConnectorManager {
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public boolean add(final PhysicsConnector pPhysicsConnector) {
		return this.mPhysicsConnectors.add(pPhysicsConnector);
	}

	/** The first connector added for this shape, or null. */
	public PhysicsConnector findPhysicsConnectorByShape(final Shape pShape) {
		for (final PhysicsConnector physicsConnector : this.mPhysicsConnectors) {
			if (physicsConnector.getShape() == pShape) {
				return physicsConnector;
			}
		}
		return null;
	}

	/** The body connected to this shape, or null. */
	public Body findBodyByShape(final Shape pShape) {
		final PhysicsConnector physicsConnector = this.findPhysicsConnectorByShape(pShape);
		return physicsConnector == null ? null : physicsConnector.getBody();
	}

	void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < this.mPhysicsConnectors.size(); i++) {
			this.mPhysicsConnectors.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
