/* Stand-in for AndEngine (not the real engine): a real Box2D World stepped by the engine's update. */
package org.anddev.andengine.extension.physics.box2d;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/*
 * onUpdate steps the world by the elapsed time, then moves every connected shape onto its body.
 *
 * beginContact and endContact reach the game's listener right after the step, with a copy of the
 * contact's fixtures: the game moves bodies (Body.setTransform) from beginContact, and inside the
 * step the world is locked, where the desktop Box2D library aborts the JVM. preSolve and postSolve
 * are passed on at once.
 */
public class PhysicsWorld implements IUpdateHandler {
	private static final int VELOCITY_ITERATIONS = 8;
	private static final int POSITION_ITERATIONS = 3;

	static {
		Box2D.init();
	}

	private final World mWorld;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
	private ContactListener mContactListener;
	private final ArrayList<ContactCopy> mPendingContacts = new ArrayList<ContactCopy>();

	private final ContactListener mContactListenerRelay = new ContactListener() {
		@Override
		public void beginContact(final Contact pContact) {
			PhysicsWorld.this.relayContact(pContact, true);
		}

		@Override
		public void endContact(final Contact pContact) {
			PhysicsWorld.this.relayContact(pContact, false);
		}

		@Override
		public void preSolve(final Contact pContact, final Manifold pOldManifold) {
			PhysicsWorld.this.mContactListener.preSolve(pContact, pOldManifold);
		}

		@Override
		public void postSolve(final Contact pContact, final ContactImpulse pImpulse) {
			PhysicsWorld.this.mContactListener.postSolve(pContact, pImpulse);
		}
	};

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this.mWorld = new World(new Vector2(pGravity), pAllowSleep);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return this.mPhysicsConnectorManager;
	}

	public Body createBody(final BodyDef pBodyDef) {
		return this.mWorld.createBody(pBodyDef);
	}

	/** Copies the vector: the caller may reuse or recycle it afterwards. */
	public void setGravity(final Vector2 pGravity) {
		this.mWorld.setGravity(new Vector2(pGravity));
	}

	public void clearForces() {
		this.mWorld.clearForces();
	}

	public void setContactListener(final ContactListener pContactListener) {
		this.mContactListener = pContactListener;
		this.mWorld.setContactListener(this.mContactListenerRelay);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		this.deliverPendingContacts();
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

	/** Clears the forces accumulated on the bodies; bodies and connectors stay. */
	@Override
	public void reset() {
		this.mWorld.clearForces();
	}

	private void relayContact(final Contact pContact, final boolean pBegin) {
		if (this.mWorld.isLocked()) {
			this.mPendingContacts.add(new ContactCopy(this.mWorld, pContact, pBegin));
		} else if (pBegin) {
			this.mContactListener.beginContact(pContact);
		} else {
			this.mContactListener.endContact(pContact);
		}
	}

	private void deliverPendingContacts() {
		final ArrayList<ContactCopy> pending = new ArrayList<ContactCopy>(this.mPendingContacts);
		this.mPendingContacts.clear();
		for (final ContactCopy contact : pending) {
			if (contact.mBegin) {
				this.mContactListener.beginContact(contact);
			} else {
				this.mContactListener.endContact(contact);
			}
		}
	}

	/* Box2D reuses its Contact object, so the copy keeps the two fixtures the game asks for. */
	private static final class ContactCopy extends Contact {
		private final boolean mBegin;
		private final Fixture mFixtureA;
		private final Fixture mFixtureB;

		ContactCopy(final World pWorld, final Contact pContact, final boolean pBegin) {
			super(pWorld, 0);
			this.mBegin = pBegin;
			this.mFixtureA = pContact.getFixtureA();
			this.mFixtureB = pContact.getFixtureB();
		}

		@Override
		public Fixture getFixtureA() {
			return this.mFixtureA;
		}

		@Override
		public Fixture getFixtureB() {
			return this.mFixtureB;
		}
	}
}
