/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

/** Moves its entity by its velocity, in units a second, on each update. */
public class PhysicsHandler implements IUpdateHandler {
	private final Entity mEntity;
	private float mVelocityX;
	private float mVelocityY;

	public PhysicsHandler(final Entity pEntity) {
		mEntity = pEntity;
	}

	public float getVelocityX() {
		return mVelocityX;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	public void onUpdate(final float pSecondsElapsed) {
		mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
	}

	public void reset() {
		setVelocity(0, 0);
	}
}
