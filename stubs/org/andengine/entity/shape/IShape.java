/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity.shape;

/** What the physics extension and the collision tests need of a shape. */
public interface IShape {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	boolean collidesWith(IShape pOtherShape);
}
