/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Runs the game loop: while started it ticks on the main looper about every 16 ms, updating the
 * current scene and the camera's HUD by the seconds elapsed. The scene may be set from any thread.
 */
public class Engine {
	private static final long TICK_MILLIS = 16;

	private final Camera mCamera;
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	/**
	 * Ticks run on the main looper here, while AndEngine runs updates on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private volatile Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	private final Runnable mTick = new Runnable() {
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTickMillis) / 1000f);
			mLastTickMillis = now;
			mHandler.removeCallbacks(this);
			if (mRunning) {
				mHandler.postDelayed(this, TICK_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
		mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
		mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public boolean isRunning() {
		return mRunning;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/** The engine keeps no update handlers of its own: scenes and entities hold them. */
	public void clearUpdateHandlers() {
	}

	/** Nothing is drawn, so there are no draw handlers. */
	public void clearDrawHandlers() {
	}

	public void onUpdate(final float pSecondsElapsed) {
		final Scene scene = mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = mCamera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	public void onTouch(final TouchEvent pTouchEvent) {
		final Scene scene = mScene;
		if (scene != null) {
			scene.onSceneTouchEvent(pTouchEvent);
		}
	}
}
