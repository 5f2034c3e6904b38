/*
 * Checks the launch menu and its items: the title, bird and items with the start music playing,
 * High Score showing the stored best, Play opening the help screen, Quit finishing the activity,
 * unloading releasing both music tracks, and the engine stopping and starting with the activity's
 * pause and resume.
 */
package com.exam.sup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void launchShowsTitleBirdAndItemsWithMusic() {
		Player player = new Player();
		assertTrue(player.scene() instanceof MainMenuScene);
		assertNotNull(player.text("Super Bird"));
		assertNotNull(player.sprite(AnimatedSprite.class, player.res.mBirdTextureRegion));
		for (String item : new String[] { "Play", "High Score", "Quit" }) {
			assertNotNull(item, player.text(item));
		}
		assertTrue(player.res.mStartMusic.isPlaying());
	}

	@Test
	public void highScoreShowsTheStoredBestBelowTheMenu() {
		Player player = new Player();
		player.tap(player.text("High Score"));
		Text score = player.text("0");
		assertNotNull(score);
		// The best is shown as a Text at y = 420; after setMaxScore(12) a second tap must show 12
		// at the same height.
		assertEquals(420, score.getY(), 0);
		player.activity.setMaxScore(12);
		player.tap(player.text("High Score"));
		assertEquals(420, player.text("12").getY(), 0);
	}

	@Test
	public void playOpensTheHelpScreen() {
		Player player = new Player();
		player.toHelp();
		assertTrue(player.scene() instanceof helpmain);
		assertNotNull(player.sprite(Sprite.class, player.res.mHelpTextureRegion));
		assertEquals(2, player.sprite(TiledSprite.class, player.res.mStartRestart).getCurrentTileIndex());
	}

	@Test
	public void quitFinishesTheActivity() {
		Player player = new Player();
		player.tap(player.text("Quit"));
		assertTrue(player.activity.isFinishing());
	}

	@Test
	public void unloadingAfterTheLaunchReleasesTheMusic() {
		Player player = new Player();
		// Kept in a local before unloading, since the field itself must become null.
		Music music = player.res.mStartMusic;
		player.res.unloadGameResources();
		assertFalse(music.isPlaying());
		assertNull(player.res.mStartMusic);
		assertNull(player.res.mSuperMusic);
	}

	@Test
	public void leavingStopsTheEngineAndComingBackStartsIt() {
		Player player = new Player();
		player.controller.pause();
		// Paused: the printed screen after a second of looper time matches the one before, so
		// nothing moved or changed.
		String paused = StartGame.screen(player.activity);
		player.run(1);
		assertEquals(paused, StartGame.screen(player.activity));
		player.controller.resume();
		player.run(1);
		// After resume the same second of looper time changes the printed screen.
		assertFalse(paused.equals(StartGame.screen(player.activity)));
	}
}
