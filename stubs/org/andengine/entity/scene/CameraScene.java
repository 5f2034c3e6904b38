/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/** A scene laid out on a camera's area. */
public class CameraScene extends Scene {
	protected final Camera mCamera;

	public CameraScene(final Camera pCamera) {
		mCamera = pCamera;
	}
}
