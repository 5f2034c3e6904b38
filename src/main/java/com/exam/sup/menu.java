/*
 * Game activity that sizes the camera to the device's aspect ratio, loads all resources through
 * the shared resource manager and opens the menu scene. The engine calls onCreateEngineOptions,
 * then onCreateResources, then onCreateScene, so prepare and loadGameResources run before any
 * scene reads a region. The back key is passed to whatever scene the engine shows, and the best
 * score is kept in this activity's private preferences.
 */
package com.exam.sup;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class menu extends SimpleBaseGameActivity {

	public static int CAMERA_WIDTH;
	public static final int CAMERA_HEIGHT = 480;
	private Scene sceneHolder;
	private CameraScene pscene;

	private ResourceManager mResourceManager;
	private Scene mMainScene;

	private SceneManager mSceneManager;

	private Parcelable mainActParcel;
	private Camera mCamera;
	private Sprite recoverSprite;

	@Override
	public EngineOptions onCreateEngineOptions() {
		Bundle nums = getIntent().getExtras();
		Activity dummy;
		if (nums != null) {
			mainActParcel = nums.getParcelable("mainact");
			dummy = (Activity) mainActParcel;

		}
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float ratio = (float) metrics.widthPixels / (float) metrics.heightPixels;
		// Height stays at 480 and width follows the screen: a 1080x1920 display gives 0.5625 * 480
		// = 270.
		CAMERA_WIDTH = Math.round(ratio * CAMERA_HEIGHT);
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		// Sound and music must be enabled here, since the resource manager loads through the
		// engine's sound and music managers.
		engineOptions.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);

		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		// Instantiate own resource manager
		mResourceManager = ResourceManager.getInstance();
		mResourceManager.prepare(menu.this);
		mResourceManager.loadGameResources();

	}

	@Override
	protected Scene onCreateScene() {
		mSceneManager = SceneManager.getInstance();

		mSceneManager.setScene(SceneManager.SceneType.SCENE_MENU);

		this.pscene = new CameraScene(mCamera);
		// Centers the play button: on a 270-wide camera a 64 px region gives x = (270 - 64) / 2 =
		// 103.
		int x = (int) ((CAMERA_WIDTH - mResourceManager.mRecover.getWidth()) / 2);
		int y = (int) ((CAMERA_HEIGHT - mResourceManager.mRecover.getHeight()) / 2);

		recoverSprite = new Sprite(x, y, mResourceManager.mRecover,
				getVertexBufferObjectManager());

		this.pscene.attachChild(recoverSprite);

		// With its background off, only the sprite draws over whatever lies beneath.
		this.pscene.setBackgroundEnabled(false);

		return mSceneManager.getCurrentScene();
	}

	@Override
	public void onResumeGame() {  
		super.onResumeGame();   
		
	}

	@Override
	protected void onPause() {
		// Stops the engine's update loop before the activity pauses.
		mEngine.stop();

		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes to the scene that the engine shows: scenes opened later were made by
		// other SceneManagers, so mSceneManager does not know them.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((BaseScene) mEngine.getScene()).onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public int getMaxScore() {
		// Returns 0 until a score has been saved.
		return getPreferences(MODE_PRIVATE).getInt("maxScore", 0);
	}

	public void setMaxScore(int score) {
		getPreferences(MODE_PRIVATE).edit().putInt("maxScore", score).commit();
	}

}
