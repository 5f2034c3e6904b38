/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the camera's ratio; the stand-in's view fills the window, so nothing is scaled here. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
	}
}
