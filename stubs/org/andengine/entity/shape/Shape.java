/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/** An entity with a size; it can be a touch area and collide with other shapes. */
public class Shape extends Entity implements IShape {
	protected float mWidth;
	protected float mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(final float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		mHeight = pHeight;
	}

	/** Whether a point in scene coordinates lies on this shape. */
	public boolean contains(final float pX, final float pY) {
		final float x = getSceneX();
		final float y = getSceneY();
		return pX >= x && pX <= x + mWidth && pY >= y && pY <= y + mHeight;
	}

	/** Called for a touch on this shape while it is a registered touch area; true consumes it. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	/** Axis-aligned overlap of the two shapes' boxes. */
	public boolean collidesWith(final IShape pOtherShape) {
		// Local positions are used here, ignoring parents and rotation, while AndEngine tests
		// scene coordinates.
		return mX < pOtherShape.getX() + pOtherShape.getWidth() && pOtherShape.getX() < mX + mWidth
				&& mY < pOtherShape.getY() + pOtherShape.getHeight() && pOtherShape.getY() < mY + mHeight;
	}

	@Override
	public String toString() {
		return super.toString() + " size " + Math.round(mWidth) + "x" + Math.round(mHeight);
	}
}
