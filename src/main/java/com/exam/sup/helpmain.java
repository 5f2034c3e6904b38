/*
 * Builds a help screen with a scrolling two-layer background, a help image and a button that leads
 * to the other help scene. Pressing the button swaps its frame and plays the tap sound, and
 * releasing it switches scenes, while the back key returns to the menu.
 */
package com.exam.sup;

import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

public class helpmain extends BaseScene{
	
	
	
	
	
 
	@Override
	public void createScene()
	{
		// Black base color, with the parallax value advancing 5 units per second; each layer
		// shifts by that value times its factor, so the back layer at -20 moves twice as fast as
		// the front at -10.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		
		
		final Sprite layerBack = new Sprite(0, 380, mResourceManager.mParallaxLayerBack, mVertexBufferObjectManager);
		final Sprite layerFront = new Sprite(0, 0,mResourceManager.mParallaxLayerFront, mVertexBufferObjectManager);
		layerFront.setHeight(380);
		
		layerBack.setHeight(100);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-20.0f, layerBack));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10.0f, layerFront));
		
		setBackground(autoParallaxBackground);
		final Sprite helpbacksprite = new Sprite(30,30,mResourceManager.mHelpTextureRegion,mVertexBufferObjectManager );
		helpbacksprite.setWidth(SCREEN_WIDTH-60);
		// Height is 380 - 40 = 340, so an image starting at y 30 ends at y 370, just above the
		// ground strip at y 380.
		helpbacksprite.setHeight(layerBack.getY()-40);
		
		attachChild(helpbacksprite);
	
		// Centered horizontally at y=410, at the width that setWidth() gives it below.
		final TiledSprite tapSprite = new TiledSprite((SCREEN_WIDTH - SCREEN_WIDTH/4)/2, 410 , mResourceManager.mStartRestart, mVertexBufferObjectManager)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					this.setCurrentTileIndex(3);
					mResourceManager.mTapb.play();
				}
				if(pSceneTouchEvent.isActionUp())
				{
					this.setCurrentTileIndex(2);
					mSceneManager.setScene(SceneManager.SceneType.SCENE_HELP);
					
				}
				return true;
			};
		};
		tapSprite.setCurrentTileIndex(2);
		tapSprite.setWidth(SCREEN_WIDTH/4);
		

		
		registerTouchArea(tapSprite);
		attachChild(tapSprite);
}
	
	@Override
	public void onBackKeyPressed()
	{
		mSceneManager.setScene(SceneManager.SceneType.SCENE_MENU);
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		// This null becomes the scene type that the scene manager records.
		return null;
	}

	@Override
	public void disposeScene()
	{
	
	}

}
