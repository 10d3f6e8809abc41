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
import com.badlogic.gdx.physics.box2d.WorldManifold;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/*
 * onUpdate steps the world by the elapsed time, then moves every connected shape onto its body.
 *
 * beginContact and endContact reach the game's listener right after the step instead of inside it,
 * with a copy of the contact taken when Box2D reported it. The game moves bodies (Body.setTransform)
 * from beginContact; inside a step the world is locked, and the desktop Box2D library aborts the
 * whole JVM on that (a failed native assertion). preSolve and postSolve, which must act inside the
 * step, are passed on at once.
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
			final ContactListener listener = PhysicsWorld.this.mContactListener;
			if (listener != null) {
				listener.preSolve(pContact, pOldManifold);
			}
		}

		@Override
		public void postSolve(final Contact pContact, final ContactImpulse pImpulse) {
			final ContactListener listener = PhysicsWorld.this.mContactListener;
			if (listener != null) {
				listener.postSolve(pContact, pImpulse);
			}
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

	/** A copy of the world's gravity. */
	public Vector2 getGravity() {
		return new Vector2(this.mWorld.getGravity());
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
		this.mWorld.setContactListener(pContactListener == null ? null : this.mContactListenerRelay);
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
		final ContactListener listener = this.mContactListener;
		if (listener == null) {
			return;
		}
		if (this.mWorld.isLocked()) {
			this.mPendingContacts.add(new ContactCopy(this.mWorld, pContact, pBegin));
		} else if (pBegin) {
			listener.beginContact(pContact);
		} else {
			listener.endContact(pContact);
		}
	}

	private void deliverPendingContacts() {
		if (this.mPendingContacts.isEmpty()) {
			return;
		}
		final ArrayList<ContactCopy> pending = new ArrayList<ContactCopy>(this.mPendingContacts);
		this.mPendingContacts.clear();
		for (final ContactCopy contact : pending) {
			final ContactListener listener = this.mContactListener;
			if (listener == null) {
				return;
			}
			if (contact.mBegin) {
				listener.beginContact(contact);
			} else {
				listener.endContact(contact);
			}
		}
	}

	/*
	 * The state of a contact at the time Box2D reported it. Box2D reuses its Contact object, and the
	 * native contact may be gone by the time the copy is read, so every getter answers from the copy;
	 * the setters only change the copy (the step they could have affected is over).
	 */
	private static final class ContactCopy extends Contact {
		private final boolean mBegin;
		private final Fixture mFixtureA;
		private final Fixture mFixtureB;
		private final int mChildIndexA;
		private final int mChildIndexB;
		private final boolean mTouching;
		private boolean mEnabled;
		private final float mInitialFriction;
		private float mFriction;
		private final float mInitialRestitution;
		private float mRestitution;
		private float mTangentSpeed;
		private final WorldManifold mWorldManifoldCopy;

		ContactCopy(final World pWorld, final Contact pContact, final boolean pBegin) {
			super(pWorld, 0);
			this.mBegin = pBegin;
			this.mFixtureA = pContact.getFixtureA();
			this.mFixtureB = pContact.getFixtureB();
			this.mChildIndexA = pContact.getChildIndexA();
			this.mChildIndexB = pContact.getChildIndexB();
			this.mTouching = pContact.isTouching();
			this.mEnabled = pContact.isEnabled();
			this.mInitialFriction = pContact.getFriction();
			this.mFriction = this.mInitialFriction;
			this.mInitialRestitution = pContact.getRestitution();
			this.mRestitution = this.mInitialRestitution;
			this.mTangentSpeed = pContact.getTangentSpeed();
			this.mWorldManifoldCopy = copyOf(pContact.getWorldManifold());
		}

		private static WorldManifold copyOf(final WorldManifold pSource) {
			return new WorldManifold() {
				{
					this.numContactPoints = pSource.getNumberOfContactPoints();
					this.normal.set(pSource.getNormal());
					final Vector2[] sourcePoints = pSource.getPoints();
					final float[] sourceSeparations = pSource.getSeparations();
					for (int i = 0; i < this.points.length && i < sourcePoints.length; i++) {
						this.points[i].set(sourcePoints[i]);
						this.separations[i] = sourceSeparations[i];
					}
				}
			};
		}

		@Override
		public WorldManifold getWorldManifold() {
			return this.mWorldManifoldCopy;
		}

		@Override
		public boolean isTouching() {
			return this.mTouching;
		}

		@Override
		public void setEnabled(final boolean pFlag) {
			this.mEnabled = pFlag;
		}

		@Override
		public boolean isEnabled() {
			return this.mEnabled;
		}

		@Override
		public Fixture getFixtureA() {
			return this.mFixtureA;
		}

		@Override
		public Fixture getFixtureB() {
			return this.mFixtureB;
		}

		@Override
		public int getChildIndexA() {
			return this.mChildIndexA;
		}

		@Override
		public int getChildIndexB() {
			return this.mChildIndexB;
		}

		@Override
		public void setFriction(final float pFriction) {
			this.mFriction = pFriction;
		}

		@Override
		public float getFriction() {
			return this.mFriction;
		}

		@Override
		public void resetFriction() {
			this.mFriction = this.mInitialFriction;
		}

		@Override
		public void setRestitution(final float pRestitution) {
			this.mRestitution = pRestitution;
		}

		@Override
		public float getRestitution() {
			return this.mRestitution;
		}

		@Override
		public void ResetRestitution() {
			this.mRestitution = this.mInitialRestitution;
		}

		@Override
		public float getTangentSpeed() {
			return this.mTangentSpeed;
		}

		@Override
		public void setTangentSpeed(final float pSpeed) {
			this.mTangentSpeed = pSpeed;
		}
	}
}
