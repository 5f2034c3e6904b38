package com.exam.sup;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every scene: takes the shared resources, the activity, its camera and a scene manager,
 * then builds the scene through createScene().
 */
public abstract class BaseScene extends Scene {

	protected final int SCREEN_WIDTH = menu.CAMERA_WIDTH;
	protected ResourceManager mResourceManager;
	protected menu mActivity;
	protected Camera mCamera;
	protected VertexBufferObjectManager mVertexBufferObjectManager;
	protected SceneManager mSceneManager;

	public BaseScene() {
		mResourceManager = ResourceManager.getInstance();
		mActivity = mResourceManager.mActivity;
		mCamera = mActivity.getEngine().getCamera();
		mVertexBufferObjectManager = mActivity.getVertexBufferObjectManager();
		mSceneManager = SceneManager.getInstance();
		// createScene runs inside this constructor, before any subclass field initializers, so a
		// subclass field that has an initializer is set again afterwards, replacing whatever
		// createScene stored in it.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
