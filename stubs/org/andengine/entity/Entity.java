/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.color.Color;

/**
 * A node of the scene graph: position (top-left, y downwards), rotation, colour, visibility, user
 * data, children and update handlers. Lists are copied on write, so handlers and children may be
 * added or removed during an update.
 */
public class Entity {
	protected float mX;
	protected float mY;
	private float mRotation;
	private Color mColor = Color.WHITE;
	private boolean mVisible = true;
	private Object mUserData;
	private Entity mParent;
	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setY(final float pY) {
		mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	/** X on the screen: this entity's x plus its parents'. */
	public float getSceneX() {
		// Parents' rotation and scale are ignored here, while AndEngine applies them.
		return mParent == null ? mX : mX + mParent.getSceneX();
	}

	public float getSceneY() {
		return mParent == null ? mY : mY + mParent.getSceneY();
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public Color getColor() {
		return mColor;
	}

	public void setColor(final Color pColor) {
		mColor = pColor;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public Object getUserData() {
		return mUserData;
	}

	public void setUserData(final Object pUserData) {
		mUserData = pUserData;
	}

	public void attachChild(final Entity pEntity) {
		// A child that already has a parent is taken here, while AndEngine throws
		// IllegalStateException.
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.mParent = null;
		return true;
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs the update handlers, then updates the children that are still attached. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : mUpdateHandlers) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final Entity child : mChildren) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	public void reset() {
		mVisible = true;
		mRotation = 0;
		mColor = Color.WHITE;
	}

	/** Kind and screen position, with rotation and colour where they are not the default. */
	@Override
	public String toString() {
		Class<?> kind = getClass();
		while (kind.isAnonymousClass()) {
			kind = kind.getSuperclass();
		}
		return kind.getSimpleName() + " at (" + Math.round(getSceneX()) + ", " + Math.round(getSceneY()) + ")"
				+ (mRotation == 0 ? "" : " rotated " + Math.round(mRotation))
				+ (mColor == Color.WHITE ? "" : " colour " + mColor);
	}
}
