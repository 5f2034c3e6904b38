/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/** The area of the game world that the screen shows, in camera units. */
public class Camera {
	private final float mWidth;
	private final float mHeight;
	private volatile HUD mHUD;

	/**
	 * pX and pY are dropped here, while AndEngine's camera keeps them as its origin.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}
}
