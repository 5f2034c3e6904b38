/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/** A scene shown over every scene while it is the camera's HUD. */
public class HUD extends CameraScene {
	/**
	 * The background stays enabled here, while AndEngine's HUD turns it off.
	 */
	public HUD() {
		super(null);
	}
}
