package com.exam.sup;

import android.opengl.GLES20;

import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 *
 * This class contains the main menu with background having birds flying.
 */

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
    //ids of the menus.
    // the menuscene
    protected MenuScene mMenuScene;
    protected static final int MENU_PLAY = 0;
    /**
     * Item ids are consecutive from MENU_PLAY, and onMenuItemClicked switches on these values, so
     * each item must keep a distinct id.
     */
    protected static final int MENU_HIGHSCORE = MENU_PLAY + 1;
    protected static final int MENU_QUIT = MENU_HIGHSCORE + 1;
    // the submenuscene
    private MenuScene mSubMenuScene;

    @Override
    public void createScene() {
        mResourceManager.mStartMusic.play();

        AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);

        // Sprites as part of the background
        Sprite g = new Sprite(0, 380, mResourceManager.mParallaxLayerBack, mVertexBufferObjectManager);
        Sprite b = new Sprite(0, 0, mResourceManager.mParallaxLayerFront, mVertexBufferObjectManager);
        b.setHeight(380);
        g.setHeight(100);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-20.0f, g));
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10.0f, b));
        setBackground(autoParallaxBackground);


        //add game name to label.

        Text nameText = new Text(0, 0, mResourceManager.font4, "Super Bird", new TextOptions(HorizontalAlign.LEFT), mVertexBufferObjectManager);
        // The width is known only after the Text is built, so it is created at the origin and then
        // moved to centre it: x = (SCREEN_WIDTH - width) / 2.
        nameText.setPosition((SCREEN_WIDTH - nameText.getWidth()) / 2, 50);

        attachChild(nameText);
        float xPos = (SCREEN_WIDTH - mResourceManager.mBirdTextureRegion.getWidth()) / 2;

        // Places the bird 15 units below the bottom edge of the title.
        float yPos = nameText.getY() + nameText.getHeight() + 15;

        AnimatedSprite bird = new AnimatedSprite(xPos, yPos, mResourceManager.mBirdTextureRegion, mVertexBufferObjectManager);
        bird.setRotation(-15);
        bird.animate(100);
        attachChild(bird);
        //creates the mscene.
        //we can see a menu scene in game.

        mMenuScene = createMenuScene();
        // The menu is moved down 40 so its items sit below the title and bird rather than over
        // them.
        mMenuScene.setY(40);
        // Set as a child scene so the menu takes input over this scene while it stays drawn
        // underneath.
        setChildScene(mMenuScene);
    }

    protected MenuScene createMenuScene() {
        final MenuScene menuScene = new MenuScene(mCamera);

        //the id value is given here.
        //these are all the items which comes in menu.
        final IMenuItem playMenuItem = new ColorMenuItemDecorator(
                new TextMenuItem(MENU_PLAY, mResourceManager.font2, "Play", mVertexBufferObjectManager),
                Color.YELLOW, Color.YELLOW);
        //blends items..color level
        playMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        //addding menuitem to Main scene
        menuScene.addMenuItem(playMenuItem);
        final IMenuItem extrasMenuItem = new ColorMenuItemDecorator(
                new TextMenuItem(MENU_HIGHSCORE, mResourceManager.font2, "High Score", mVertexBufferObjectManager),
                Color.YELLOW, Color.YELLOW);
        // Standard alpha blending so the text glyph edges blend with the background instead of
        // drawing as opaque boxes.
        extrasMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        //add one more item
        menuScene.addMenuItem(extrasMenuItem);
        final IMenuItem quitMenuItem = new ColorMenuItemDecorator(
                new TextMenuItem(MENU_QUIT, mResourceManager.font2, "Quit", mVertexBufferObjectManager),
                Color.YELLOW, Color.YELLOW);
        quitMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        //one more!!
        menuScene.addMenuItem(quitMenuItem);


        //building animation
        menuScene.buildAnimations();
        //not needed background
        menuScene.setBackgroundEnabled(false);
        //set the touch on menuscene.
        menuScene.setOnMenuItemClickListener(this);
        return menuScene;
    }

    @Override
    public void onBackKeyPressed() {

    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return null;
    }

    @Override
    public void disposeScene() {

    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        //on touching of differnet buttons this will tell which id is pressed

        switch (pMenuItem.getID()) {
            case MENU_PLAY:
                mResourceManager.mTapb.play();
                // The menu is closed before switching scenes so it does not keep capturing input.
                mMenuScene.closeMenuScene();
                //display the help scene when user presses the play button.

                mSceneManager.setScene(SceneManager.SceneType.SCENE_HELP1);
                return true;

            case MENU_HIGHSCORE:
                //high score is shown.
                {
                    mResourceManager.mTapb.play();
                    // Each press attaches a new Text at y=420 without removing the earlier one, so
                    // repeated presses stack texts at the same spot.
                    int maxscores = mActivity.getMaxScore();
                    //score converted to a string to show in text

                    Text scoreText = new Text(0, 0, mResourceManager.font4, Integer.toString(maxscores), new TextOptions(HorizontalAlign.LEFT), mVertexBufferObjectManager);
                    scoreText.setPosition((SCREEN_WIDTH - scoreText.getWidth()) / 2, 420);
                    attachChild(scoreText);
                    return true;
                }
            case MENU_QUIT:
                mResourceManager.mTapb.play();
                mActivity.finish();
                return true;
            default:

                // Unknown ids are reported as unhandled.
                return false;

        }

    }

}
