package com.exam.sup;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;

/**
 * This class contains help scene.
 * It tells user about the game.
 */
public class MainHelpScene extends BaseScene implements IOnSceneTouchListener {
    //the two sprites of the help screen.

    //the second screen to tell guidelines
    AnimatedSprite tapSprite;
    //the ready , go
    AnimatedSprite readySprite;
    //waits for the ready animation, then opens the game; stopped by the back key.
    Thread pThread;

    @Override
    public void createScene() {
        //adding HUD to screen to show the the current status
        //on the bar of the screen.
        final HUD gameHUD = new HUD();
        // CREATE SCORE TEXT IN HUD
        final Text mHudText = new Text(SCREEN_WIDTH / 2, 400, mResourceManager.font4, "01234567891234567890", new TextOptions(HorizontalAlign.LEFT), mVertexBufferObjectManager);
        // Sets "0" after construction, so the longer string passed to the constructor only
        // reserves glyph capacity for later scores; setting a longer text than that capacity would
        // not fit.
        mHudText.setText("0");
        mHudText.setHeight(100);
        mHudText.setVisible(true);
        gameHUD.attachChild(mHudText);
        mCamera.setHUD(gameHUD);

        setOnSceneTouchListener(this);
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);

        // Sprites as part of the background
        Sprite g = new Sprite(0, 380, mResourceManager.mParallaxLayerBack, mVertexBufferObjectManager);
        Sprite b = new Sprite(0, 0, mResourceManager.mParallaxLayerFront, mVertexBufferObjectManager);
        b.setHeight(380);
        g.setHeight(100);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-20.0f, g));
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10.0f, b));
        setBackground(autoParallaxBackground);

        // Centres the bird horizontally, then shifts it 90 units left of centre.
        float xPosBird = (SCREEN_WIDTH - mResourceManager.mBirdTextureRegion.getWidth()) / 2 - 90;

        float height = mResourceManager.mBirdTextureRegion.getHeight();
        // The bird is centred vertically on the camera height and raised by 20.
        float yPosBird = (menu.CAMERA_HEIGHT - height) / 2 - 20;


        AnimatedSprite bird = new AnimatedSprite(xPosBird, yPosBird, mResourceManager.mBirdTextureRegion, mVertexBufferObjectManager);
        bird.animate(new long[]{100, 100, 100}, 0, 2, true);
        attachChild(bird);
        //shows the ready, go pic
        readySprite = new AnimatedSprite(18, 110, mResourceManager.mReady, mVertexBufferObjectManager);

        //shows the tap sprite

        float xPos = (SCREEN_WIDTH - mResourceManager.mTap.getWidth()) / 2;

        tapSprite = new AnimatedSprite(xPos, 90, mResourceManager.mTap, mVertexBufferObjectManager);
        tapSprite.animate(new long[]{180, 180, 180}, 0, 2, true);

        attachChild(tapSprite);

        //shows the up and shoot buttons
        TiledSprite s = new TiledSprite(10, 410, mResourceManager.up, mVertexBufferObjectManager);
        TiledSprite sh = new TiledSprite(SCREEN_WIDTH - 75, 410, mResourceManager.shoot, mVertexBufferObjectManager);
        // Only the up button is registered for touch; the shoot button is attached for display
        // only.
        registerTouchArea(s);

        attachChild(sh);
        attachChild(s);

        //when in this thread when the spriite will be finished
        //the image will setted from help screen to go to game screen.
        pThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Busy-waits on a background thread, spinning a core until the tile index reads 2;
                // readySprite only starts animating after the first touch, so until then this loop
                // exits only when the back key interrupts the thread.
                while (true) {
                    //waits until readySprite reaches its last frame.
                    if (readySprite.getCurrentTileIndex() == 2) {
                        break;
                    }
                    //the user went back to the menu: the game is not opened.
                    if (Thread.interrupted()) {
                        return;
                    }
                }
                try {
                    //once the last frame is shown, sleep
                    //for a second(1000ms).
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    //the user went back to the menu during that second.
                    return;
                }
                // Runs off the update thread, so the scene change happens from this background
                // thread.
                mSceneManager.setScene(SceneManager.SceneType.SCENE_GAME);
                // The same Text object is handed on to the game scene, so that scene keeps
                // updating this HUD that was set on the camera here.
                mSceneManager.mMainGameScene.sethud(mHudText);
            }
        });
        pThread.start();
    }


    @Override
    public void onBackKeyPressed() {
        //when backkey is pressed this menu comes back to menuscene

        pThread.interrupt();
        mSceneManager.setScene(SceneManager.SceneType.SCENE_MENU);
    }


    @Override
    public SceneManager.SceneType getSceneType() {
        // Returns null rather than a scene type, so callers cannot identify this scene by type.
        return null;
    }

    @Override
    public void disposeScene() {

    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        //when we press on screen for once
        //this will remove the tapSprite from scene and
        //ready sprite is attached.
        //now ready ,go image will be present on the scene.
        if (pSceneTouchEvent.isActionDown()) {

            detachChild(tapSprite);
            mResourceManager.mStartMusic.setVolume(6);
            mResourceManager.mTapb.play();
            mResourceManager.mReady2.play();
            // Non-looping, so the animation stops on frame 2, which is the value the waiting
            // thread looks for.
            readySprite.animate(new long[]{1000, 1000, 1000}, 0, 2, false);
            readySprite.setWidth(SCREEN_WIDTH - 35);
            readySprite.setHeight(300);
            //ready is attached to screen.
            attachChild(readySprite);
            // Removing the listener after the first down event makes the tap one-shot: a second
            // tap would attach readySprite twice and restart its animation.
            setOnSceneTouchListener(null);
            setOnSceneTouchListenerBindingOnActionDownEnabled(false);

        }

        return true;
    }
}
