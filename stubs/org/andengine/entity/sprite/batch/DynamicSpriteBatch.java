/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity.sprite.batch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Draws sprites, placed relative to the batch, that onUpdateSpriteBatch() hands to draw() each
 * frame. It has no area of its own.
 */
public abstract class DynamicSpriteBatch extends Shape {
	private final List<Sprite> mDrawn = new CopyOnWriteArrayList<Sprite>();

	public DynamicSpriteBatch(final ITexture pTexture, final int pCapacity,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, 0, 0);
	}

	protected abstract boolean onUpdateSpriteBatch();

	public void draw(final Sprite pSprite) {
		mDrawn.add(pSprite);
	}

	/** The sprites drawn in the last frame. */
	public List<Sprite> getDrawnSprites() {
		return mDrawn;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		mDrawn.clear();
		// This is called on update here, while AndEngine calls it while drawing.
		onUpdateSpriteBatch();
	}

	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		return false;
	}

	@Override
	public String toString() {
		final StringBuilder text = new StringBuilder(super.toString()).append(" drawing, placed relative to it:");
		for (final Sprite sprite : mDrawn) {
			text.append("\n    ").append(sprite);
		}
		return text.toString();
	}
}
