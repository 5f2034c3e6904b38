/*
 * Covers the screens between the menu and the game: the help screen's start button, the get-ready
 * screen, MainHelpScene, with its tap and ready frames, and the back key on each screen. Touches
 * and back presses go through the activity as a person's would, via Player and StartGame.
 */
package com.exam.sup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Arrays;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

	@Test
	public void startButtonShowsPressedThenOpensTheGetReadyScreen() {
		Player player = new Player();
		player.toHelp();
		TiledSprite start = player.sprite(TiledSprite.class, player.res.mStartRestart);
		int played = player.sounds().size();
		player.touch(MotionEvent.ACTION_DOWN, start);
		// Pressing shows tile 3 and plays tap.ogg and nothing else; release returns to tile 2 and
		// switches scenes.
		assertEquals(3, start.getCurrentTileIndex());
		assertEquals(Arrays.asList("tap.ogg"), player.sounds().subList(played, player.sounds().size()));
		player.touch(MotionEvent.ACTION_UP, start);
		assertEquals(2, start.getCurrentTileIndex());
		assertTrue(player.scene() instanceof MainHelpScene);
		// The get-ready screen shows a HUD score of 0, the bird, the tap hint and both buttons.
		assertEquals("0", player.hud().getText());
		assertNotNull(player.sprite(AnimatedSprite.class, player.res.mBirdTextureRegion));
		assertNotNull(player.sprite(AnimatedSprite.class, player.res.mTap));
		assertNotNull(player.sprite(TiledSprite.class, player.res.up));
		assertNotNull(player.sprite(TiledSprite.class, player.res.shoot));
	}

	@Test
	public void firstTapPlaysReadyThenTheGameTakesTheHudScore() throws InterruptedException {
		Player player = new Player();
		player.toGetReady();
		int played = player.sounds().size();
		// Taps at (160, 200) in camera units; the two taps together play tap.ogg then ready.ogg,
		// and the hint is gone.
		StartGame.tap(player.activity, 160, 200);
		StartGame.tap(player.activity, 160, 200);
		assertNull(player.sprite(AnimatedSprite.class, player.res.mTap));
		assertEquals(Arrays.asList("tap.ogg", "ready.ogg"), player.sounds().subList(played, player.sounds().size()));
		AnimatedSprite ready = player.sprite(AnimatedSprite.class, player.res.mReady);
		// After 1.9 s of looper time the ready sprite is on tile 1.
		player.run(1.9f);
		assertEquals(1, ready.getCurrentTileIndex());
		// Real time, not looper time; the scene has still not changed after it.
		Thread.sleep(500);
		assertTrue(player.scene() instanceof MainHelpScene);
		MainGameScene game = player.toGame();
		assertEquals(2, ready.getCurrentTileIndex());
		// The game centres the HUD score: x = (CAMERA_WIDTH − text width) / 2.
		assertEquals((menu.CAMERA_WIDTH - player.hud().getWidth()) / 2, player.hud().getX(), 0);
		assertEquals(game, player.scene());
	}

	@Test
	public void backReturnsToTheMenuFromHelpAndGetReadyButNotFromMenuOrGame() throws InterruptedException {
		Player player = new Player();
		// Back on the menu neither changes the scene nor finishes the activity.
		StartGame.back(player.activity);
		assertTrue(player.scene() instanceof MainMenuScene);
		assertFalse(player.activity.isFinishing());
		player.toHelp();
		StartGame.back(player.activity);
		assertTrue(player.scene() instanceof MainMenuScene);
		player.toGetReady();
		MainHelpScene getReady = (MainHelpScene) player.scene();
		StartGame.back(player.activity);
		assertTrue(player.scene() instanceof MainMenuScene);
		// The get-ready screen's waiting thread ends with it, before the first tap too.
		getReady.pThread.join(1000);
		// The thread must have ended even though no tap ever started the ready frames.
		assertFalse(getReady.pThread.isAlive());
		// Back after the ready frames have ended, while the game is a second away: it does not open.
		player.toGetReady();
		getReady = (MainHelpScene) player.scene();
		StartGame.tap(player.activity, 160, 200);
		// 2.1 s after the tap the ready frames have reached tile 2, the last one the earlier test
		// saw.
		player.run(2.1f);
		assertEquals(2, getReady.readySprite.getCurrentTileIndex());
		StartGame.back(player.activity);
		// Waits up to 1.5 s for the thread so a late switch to the game would show in the next
		// check.
		getReady.pThread.join(1500);
		assertTrue(player.scene() instanceof MainMenuScene);
		player.toGetReady();
		MainGameScene game = player.toGame();
		StartGame.back(player.activity);
		// In the game, back leaves the same game scene in place.
		assertEquals(game, player.scene());
	}
}
