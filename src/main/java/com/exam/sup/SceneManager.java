/*
 * Switches the engine between the menu, game and two help scenes, building a new scene object each
 * time one is requested and keeping a reference to the latest of each kind. setScene(SceneType)
 * picks a factory method, and the private setScene hands the result to the engine of the resource
 * manager's activity and records it as current.
 */
package com.exam.sup;

public class SceneManager
{
	// ---------------------------------------------
	// SCENES
	// ---------------------------------------------

	public BaseScene mGameScene, mHelpScene, mHelpScene1;

	public MainGameScene mMainGameScene;

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static SceneManager INSTANCE=null;

	private SceneType mCurrentSceneType = null;

	private BaseScene mCurrentScene = null;

	private BaseScene mMenuScene;
	

	public MainMenuScene mMainMenuScene;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------
	
	
	private SceneManager()
	{

	}

	// ---------------------------------------------
	// GETTER & SETTER
	// ---------------------------------------------

	public static SceneManager getInstance()
	{
		// Each call makes a new manager and replaces INSTANCE, so the current-scene state is held
		// only by the object that made the switch.
		INSTANCE=new SceneManager();
		return INSTANCE;
	}

	// ---------------------------------------------
	// METHODS
	// ---------------------------------------------

	public void setScene(SceneType scene_type)
	{
		switch(scene_type)
		{
		case SCENE_MENU:
			setScene(createMenuScene());
			break;

		case SCENE_GAME:
			setScene(createGameScene());
			break;
		case SCENE_HELP:
			setScene(createHelpScene());
			break;
		case SCENE_HELP1:
			setScene(createHelp1Scene());
			break;

		}
	}

	private void setScene(BaseScene scene)
	{
		ResourceManager.getInstance().mActivity.getEngine().setScene(scene);
		mCurrentScene = scene;
		// Whatever the scene reports is stored, including null from the second help scene.
		mCurrentSceneType = scene.getSceneType();
	}

	public SceneType getCurrentSceneType()
	{
		return mCurrentSceneType;
	}

	public BaseScene getCurrentScene()
	{
		return mCurrentScene;
	}

	// ---------------------------------------------
	// CREATE SCENES
	// ---------------------------------------------
	public BaseScene createMenuScene()
	{
		mMenuScene = new MainMenuScene();
		// Same object, kept under its concrete type so callers can reach menu-specific members
		// without a cast.
		mMainMenuScene=(MainMenuScene)mMenuScene;
		return mMenuScene;
	}

	private BaseScene createGameScene()
	{
		mGameScene = new MainGameScene();
		mMainGameScene=(MainGameScene) mGameScene;
		
		return mGameScene;
	}
	private BaseScene createHelpScene()
	{
		mHelpScene = new MainHelpScene();
		return mHelpScene;
	}
	private BaseScene createHelp1Scene()
	{
		mHelpScene1 = new helpmain();
		return mHelpScene1;
	}


	// ---------------------------------------------
	// INNER CLASSES
	// ---------------------------------------------

	public enum SceneType
	{
		SCENE_MENU,
		SCENE_GAME,
		SCENE_HELP, SCENE_HELP1
	}

}
