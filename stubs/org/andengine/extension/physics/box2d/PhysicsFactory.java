/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.shape.IShape;

/** Makes bodies at a shape's centre and of its size. */
public final class PhysicsFactory {
	private PhysicsFactory() {
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	/** A circle as wide as the shape. */
	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IShape pShape,
			final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(pShape.getWidth() / 2 / PhysicsWorld.PIXEL_TO_METER_RATIO);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circle);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape,
			final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.getWidth() / 2 / PhysicsWorld.PIXEL_TO_METER_RATIO,
				pShape.getHeight() / 2 / PhysicsWorld.PIXEL_TO_METER_RATIO);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, box);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType,
			final FixtureDef pFixtureDef, final Shape pBodyShape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// Centre and size come from the shape's own getX, getY, width and height, so parent
		// offsets, scale and rotation are ignored, unlike the engine's factory, which uses the
		// shape's scene centre and scaled size.
		bodyDef.position.set((pShape.getX() + pShape.getWidth() / 2) / PhysicsWorld.PIXEL_TO_METER_RATIO,
				(pShape.getY() + pShape.getHeight() / 2) / PhysicsWorld.PIXEL_TO_METER_RATIO);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pBodyShape;
		body.createFixture(pFixtureDef);
		pBodyShape.dispose();
		return body;
	}
}
