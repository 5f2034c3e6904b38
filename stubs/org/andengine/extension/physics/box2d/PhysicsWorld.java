/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A gdx-box2d world in metres (32 pixels each) and the connectors that move shapes with bodies. */
public class PhysicsWorld {
	public static final float PIXEL_TO_METER_RATIO = 32;

	private final World mWorld;
	private final List<PhysicsConnector> mPhysicsConnectors = new CopyOnWriteArrayList<PhysicsConnector>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	public void setContactListener(final ContactListener pContactListener) {
		mWorld.setContactListener(pContactListener);
	}

	Body createBody(final BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.remove(pPhysicsConnector);
	}

	public void clearPhysicsConnectors() {
		mPhysicsConnectors.clear();
	}

	/** Frees the gdx-box2d world and its bodies; the world is not used again. */
	public void dispose() {
		mWorld.dispose();
	}

	/** Steps the world by the seconds elapsed, then moves each connected shape. */
	public void onUpdate(final float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, 8, 3);
		for (final PhysicsConnector physicsConnector : mPhysicsConnectors) {
			physicsConnector.onUpdate();
		}
	}
}
