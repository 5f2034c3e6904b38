/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.shape.Shape;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of what the engine shows: a background, entities, touch areas, a scene touch listener
 * and an optional child scene drawn over it.
 */
public class Scene extends Entity {
	private final List<Shape> mTouchAreas = new CopyOnWriteArrayList<Shape>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private ParallaxBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;
	protected Scene mParentScene;

	public Scene() {
		super(0, 0);
	}

	public void registerTouchArea(final Shape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final Shape pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** Binding keeps later moves with the listener; this stand-in delivers no moves. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
	}

	public ParallaxBackground getBackground() {
		return mBackgroundEnabled ? mBackground : null;
	}

	public void setBackground(final ParallaxBackground pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(final Scene pChildScene) {
		mChildScene = pChildScene;
		if (pChildScene != null) {
			pChildScene.mParentScene = this;
		}
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (getBackground() != null) {
			mBackground.onUpdate(pSecondsElapsed);
		}
		super.onUpdate(pSecondsElapsed);
		final Scene childScene = mChildScene;
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The child scene first, then the touch areas under the point, newest first, until one returns
	 * true, then the scene touch listener.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = mChildScene;
		if (childScene != null && childScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final Shape[] touchAreas = mTouchAreas.toArray(new Shape[0]);
		for (int i = touchAreas.length - 1; i >= 0; i--) {
			final Shape area = touchAreas[i];
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getSceneX(), y - area.getSceneY())) {
				return true;
			}
		}
		final IOnSceneTouchListener listener = mOnSceneTouchListener;
		return listener != null && listener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
