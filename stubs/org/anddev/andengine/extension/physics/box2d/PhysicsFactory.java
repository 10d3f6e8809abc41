/* Stand-in for AndEngine (not the real engine): builds Box2D fixtures and bodies for shapes. */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/* Bodies start at the shape's centre (scene coordinates / 32, in metres) with the shape's rotation. */
public final class PhysicsFactory {
	private PhysicsFactory() {
	}

	/** Restitution = pElasticity. */
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	/** A box of the shape's (scaled) size. */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final Body body = createBody(pPhysicsWorld, pShape, pBodyType, ratio);
		final PolygonShape box = new PolygonShape();
		box.setAsBox(Math.abs(pShape.getWidthScaled()) * 0.5f / ratio, Math.abs(pShape.getHeightScaled()) * 0.5f / ratio);
		createFixture(body, box, pFixtureDef);
		return body;
	}

	/** A circle whose radius is half the shape's (scaled) width. */
	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final Body body = createBody(pPhysicsWorld, pShape, pBodyType, ratio);
		final CircleShape circle = new CircleShape();
		circle.setRadius(Math.abs(pShape.getWidthScaled()) * 0.5f / ratio);
		createFixture(body, circle, pFixtureDef);
		return body;
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyType pBodyType, final float pRatio) {
		final float[] center = pShape.getSceneCenterCoordinates();
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(center[0] / pRatio, center[1] / pRatio);
		bodyDef.angle = (float) Math.toRadians(pShape.getRotation());
		return pPhysicsWorld.createBody(bodyDef);
	}

	private static void createFixture(final Body pBody, final com.badlogic.gdx.physics.box2d.Shape pBox2DShape, final FixtureDef pFixtureDef) {
		/* The FixtureDef may be shared by several bodies: its shape is set only for this call. */
		final com.badlogic.gdx.physics.box2d.Shape previousShape = pFixtureDef.shape;
		pFixtureDef.shape = pBox2DShape;
		try {
			pBody.createFixture(pFixtureDef);
		} finally {
			pFixtureDef.shape = previousShape;
			pBox2DShape.dispose();
		}
	}
}
