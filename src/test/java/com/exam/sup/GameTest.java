/*
 * Plays whole rounds through Player, which works the real activity with touches and moves the main
 * looper on in 16 ms frames, then checks the game's rules from the outside: the bird's fall and
 * lift, pipes spawning and scoring, hits, fuel pickups and the power bar, the shot, the speed-up
 * and game over with a restart. Each round test begins with start(), which resets the pipe
 * counters through a new Player and goes menu, help, get-ready, game. The tests that end a round
 * in a hit check it with assertRoundEnded.
 */
package com.exam.sup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Player's constructor launches a new activity and zeroes the pipe counters; toGame returns
	 * only once the game scene shows and has taken the HUD score, so the caller starts on a live
	 * frame.
	 */
	private Player start() throws InterruptedException {
		Player player = new Player();
		player.toGetReady();
		player.toGame();
		return player;
	}

	/**
	 * Gathers positions in findAll's tree order, so two lists are equal only when the same pairs
	 * are still shown, in the same order, at the same x.
	 */
	private static List<Float> pipeXs(Player player) {
		List<Float> xs = new java.util.ArrayList<Float>();
		for (Pipe pipe : player.findAll(Pipe.class, p -> true)) {
			xs.add(pipe.getX());
		}
		return xs;
	}

	/** The round has ended with the hit sound, and the pipes no longer move. */
	private static void assertRoundEnded(Player player) {
		assertTrue(player.over());
		assertTrue(player.sounds().contains("birdhit.ogg"));
		// A half second with no x changing, and no pair added or removed since that would change
		// the list length, shows the pipes have stopped.
		List<Float> stopped = pipeXs(player);
		player.run(0.5f);
		assertEquals(stopped, pipeXs(player));
	}

	@Test
	public void upLiftsTheBirdWhichFallsBetweenJumpsUntilTheGroundEndsTheRound() throws InterruptedException {
		Player player = start();
		Sprite bird = player.bird();
		float y = bird.getY();
		// With no input the bird drops; screen y grows downward, so a larger y means lower.
		player.run(0.2f);
		assertTrue(bird.getY() > y);
		TiledSprite up = player.sprite(TiledSprite.class, player.res.up);
		player.touch(MotionEvent.ACTION_DOWN, up);
		assertEquals(1, up.getCurrentTileIndex());
		// Pressing Up shows tile 1 and sets the body's velocity outright to (0, -11), negative
		// being upward, not adding to the fall speed.
		assertEquals(new Vector2(0, -11), ((Body) bird.getUserData()).getLinearVelocity());
		player.touch(MotionEvent.ACTION_UP, up);
		assertEquals(0, up.getCurrentTileIndex());
		y = bird.getY();
		player.run(0.1f);
		assertTrue(bird.getY() < y);
		// At most 200 frames of 16 ms, 3.2 s, for the unchecked fall to end the round.
		for (int i = 0; i < 200 && !player.over(); i++) {
			player.run(0.016f);
		}
		assertRoundEnded(player);
		assertEquals(3, ((AnimatedSprite) bird).getCurrentTileIndex());
	}

	@Test
	public void pipesComeInFromTheRightAndEachPairPassedScoresOne() throws InterruptedException {
		Player player = start();
		Set<Pipe> seen = new HashSet<Pipe>();
		Set<Pipe> passed = new HashSet<Pipe>();
		// Stops after 3000 frames, at game over, or once six pairs are passed; the assertions
		// after the loop require the last of these.
		for (int i = 0; i < 3000 && !player.over() && passed.size() < 6; i++) {
			for (Pipe pipe : player.findAll(Pipe.class, p -> !seen.contains(p))) {
				// A pair is first seen one frame after it spawns at 1.1 × CAMERA_WIDTH, having
				// moved 80 px/s × 0.016 s = 1.28 px left.
				assertEquals(1.1f * menu.CAMERA_WIDTH - 80 * 0.016f, pipe.getX(), 0.01f);
				seen.add(pipe);
			}
			Sprite bird = player.bird();
			// A pair counts as passed once its right edge is left of the bird's left edge; the set
			// keeps each pair once across frames.
			passed.addAll(player.findAll(Pipe.class, p -> p.getX() + p.mPipeWidth < bird.getX()));
			player.steer(false);
			// The HUD must equal the pairs passed after every frame, not only at the end.
			assertEquals(Integer.toString(passed.size()), player.hud().getText().toString());
		}
		assertEquals(6, passed.size());
		assertFalse(player.over());
	}

	@Test
	public void touchingAPairEndsTheRound() throws InterruptedException {
		Player player = start();
		for (int i = 0; i < 500 && !player.over(); i++) {
			Pipe pipe = player.nextPipe();
			// The bird's top is kept near 20 px above the bottom of the next pair's upper half, so
			// it flies into that half rather than through the gap.
			player.hold(Player.upper(pipe).getY() + Player.upper(pipe).getHeight() - 20);
		}
		assertRoundEnded(player);
		// The bird's bottom is still above y = 360, so the round ended up at the pair rather than
		// low down.
		assertTrue(player.bird().getY() + player.bird().getHeight() < 360);
	}

	@Test
	public void twoPickupsFillThePowerBarInTwoStagesAndTurnTheBirdGreenOnce() throws InterruptedException {
		Player player = start();
		AnimatedSprite bar = player.sprite(AnimatedSprite.class, player.res.mProgressBar);
		// Chasing fuel fills the bar to tile 16; the next two seconds must never show another
		// tile, and the half bar leaves the bird white.
		assertTrue(player.fly(60, true, () -> bar.getCurrentTileIndex() == 16));
		assertFalse(player.fly(2, false, () -> bar.getCurrentTileIndex() != 16));
		assertEquals(Color.WHITE, player.bird().getColor());
		assertTrue(player.fly(60, true, () -> bar.getCurrentTileIndex() == 31));
		// The game sees the full bar on the next frame: the bird turns green, and the shot fires then.
		player.steer(false);
		assertEquals(Color.GREEN, player.bird().getColor());
		player.tap(player.sprite(TiledSprite.class, player.res.shoot));
		// fly checks the condition before each frame, the first time right after the tap, so
		// returning false means the bar stayed at 0 and the bird white for the whole second.
		assertFalse(player.fly(1, false, () -> bar.getCurrentTileIndex() != 0 || player.bird().getColor() != Color.WHITE));
		// Both pickups together played power.ogg exactly once.
		assertEquals(1, Collections.frequency(player.sounds(), "power.ogg"));
	}

	@Test
	public void aCaughtPickupCountsOnceWhileTheBirdStaysInIt() throws InterruptedException {
		Player player = start();
		// Waits, without chasing, until a pickup is on screen.
		assertTrue(player.fly(30, false, () -> player.sprite(Sprite.class, player.res.mFuelTextureRegion2) != null));
		Sprite fuel = player.sprite(Sprite.class, player.res.mFuelTextureRegion2);
		// Through the pair before the pickup; then the bird is held level with it, past the catch.
		assertTrue(player.fly(10, false, () -> player.nextPipe().getX() > fuel.getX()));
		Sprite bird = player.bird();
		Body body = (Body) bird.getUserData();
		int frames = 0;
		// Runs until 16 frames have passed without the pickup showing, at most 100 frames.
		for (int i = 0; i < 100 && frames < 16; i++) {
			// The body is moved so its centre is level with the pickup's centre, converting pixels
			// to metres, and its speed zeroed so it neither falls nor rises.
			body.setTransform(body.getPosition().x, (fuel.getY() + fuel.getHeight() / 2) / PhysicsWorld.PIXEL_TO_METER_RATIO, 0);
			body.setLinearVelocity(0, 0);
			player.run(0.016f);
			frames += player.sprite(Sprite.class, player.res.mFuelTextureRegion2) == null ? 1 : 0;
		}
		// The bird's right edge has still not gone past the pickup's right edge, so it stayed
		// within the pickup's span the whole time.
		assertTrue(bird.getX() + bird.getWidth() <= fuel.getX() + fuel.getWidth());
		// The bar has been filling since the catch: 16 frames of 100 ms tiles.
		assertEquals(2, player.sprite(AnimatedSprite.class, player.res.mProgressBar).getCurrentTileIndex());
	}

	@Test
	public void progTurnsTheBirdGreenAndSuperWhenTheBarShowsTile10() throws InterruptedException {
		// Builds prog directly with sprites that are in no scene and runs it as its own thread;
		// the bar showing tile 10 must turn the bird green and make isSuper true within the one
		// second join allows.
		Player player = new Player();
		AnimatedSprite bar = new AnimatedSprite(0, 0, player.res.mProgressBar, null);
		AnimatedSprite bird = new AnimatedSprite(0, 0, player.res.mBirdTextureRegion, null);
		prog watcher = new prog(bar, bird);
		watcher.start();
		bar.setCurrentTileIndex(10);
		watcher.join(1000);
		assertEquals(Color.GREEN, bird.getColor());
		assertTrue(watcher.isSuper());
	}

	@Test
	public void theShotBreaksTheHalfItHitsForTwoPointsATrim() throws InterruptedException {
		Player player = start();
		// Fuel comes from the third pair on, so a full bar finds both pairs of the round on screen.
		assertTrue(player.fly(10, false, () -> player.findAll(Pipe.class, p -> true).size() == 2));
		Pipe pipe = player.findAll(Pipe.class, p -> true).get(1);
		assertTrue(player.fly(10, false, () -> player.nextPipe() == pipe));
		// The bar is set full directly instead of by pickups.
		player.sprite(AnimatedSprite.class, player.res.mProgressBar).setCurrentTileIndex(31);
		Sprite upper = Player.upper(pipe);
		float bottom = upper.getY() + upper.getHeight();
		Sprite bird = player.bird();
		// The shot starts level with the bird: at the upper half, unless the bird is low enough
		// for the lower one already, so that it is in place well before the pair comes.
		boolean high = bottom > 60 && bird.getY() + bird.getHeight() < bottom + 105;
		float aim = high ? bottom - 10 : bottom + 140;
		// Holds until the bird is level with its target: its top at most 5 px above the upper
		// half's bottom, or its bottom at least 105 px below it.
		for (int i = 0; i < 100 && (high ? bird.getY() > bottom - 5 : bird.getY() + bird.getHeight() < bottom + 105); i++) {
			player.hold(aim);
		}
		Set<Pipe> passed = new HashSet<Pipe>(player.findAll(Pipe.class, p -> p.getX() + p.mPipeWidth < bird.getX()));
		int passedBefore = passed.size();
		// One frame for the game to count the pairs passed so far, before a shot can score.
		player.hold(aim);
		int score = Integer.parseInt(player.hud().getText().toString());
		Sprite half = high ? upper : Player.lower(pipe);
		float height = half.getHeight();
		TiledSprite shoot = player.sprite(TiledSprite.class, player.res.shoot);
		player.touch(MotionEvent.ACTION_DOWN, shoot);
		player.touch(MotionEvent.ACTION_UP, shoot);
		assertTrue(player.sounds().contains("laser.ogg"));
		// Firing empties the bar and turns the bird white at once, and the shot sprite appears.
		assertEquals(0, player.sprite(AnimatedSprite.class, player.res.mProgressBar).getCurrentTileIndex());
		assertEquals(Color.WHITE, player.bird().getColor());
		Sprite shot = player.sprite(AnimatedSprite.class, player.res.mPowerBirdTextureRegion);
		assertNotNull(shot);
		// Steers until the shot is past the pair's right edge, adding pairs the bird passes
		// meanwhile so their points can be told apart from the trims.
		for (int i = 0; i < 100 && shot.getX() < pipe.getX() + pipe.mPipeWidth; i++) {
			passed.addAll(player.findAll(Pipe.class, p -> p.getX() + p.mPipeWidth < bird.getX()));
			player.steer(false);
		}
		// Each trim shortens the half by 50 px; from 319 to 269 is one trim.
		int trims = Math.round((height - half.getHeight()) / 50);
		assertTrue(trims >= 1);
		assertEquals(high ? 2 : 3, ((TiledSprite) half).getCurrentTileIndex());
		// Score expected: the score before the shot, one per pair passed since, and two per trim.
		assertEquals(Integer.toString(score + passed.size() - passedBefore + 2 * trims), player.hud().getText().toString());
		assertTrue(player.sounds().contains("woodcrack.ogg"));
	}

	@Test
	public void theSpeedingBannerShowsThenPipesAndBackgroundGoFaster() throws InterruptedException {
		Player player = start();
		// Once pipeCountForSpeed reaches 16 the speeding banner shows within a second, and the
		// background's parallax change is 4 per second.
		assertTrue(player.fly(60, false, () -> Pipe.pipeCountForSpeed == 16));
		assertTrue(player.fly(1, false, () -> player.sprite(AnimatedSprite.class, player.res.mSpeed) != null));
		AutoParallaxBackground background = (AutoParallaxBackground) player.scene().getBackground();
		assertEquals(4, background.getParallaxChangePerSecond(), 0);
		assertTrue(player.fly(60, false, () -> Pipe.pipeCountForSpeed == 20));
		player.steer(false);
		// At 20 the parallax change is 6 and the banner is gone.
		assertEquals(6, background.getParallaxChangePerSecond(), 0);
		assertNull(player.sprite(AnimatedSprite.class, player.res.mSpeed));
		Pipe newest = Pipe.giveobjpipe();
		float x = newest.getX();
		player.steer(false);
		// The pair Pipe.giveobjpipe returns now moves 100 px/s, that is 1.6 px left in one 16 ms
		// frame.
		assertEquals(-100 * 0.016f, newest.getX() - x, 0.01f);
		assertFalse(player.over());
	}

	@Test
	public void gameOverShowsScoresStoresANewBestAndRestartBeginsAgain() throws InterruptedException {
		Player player = start();
		// Scores one pair, then stops steering so the bird falls and the round ends.
		assertTrue(player.fly(30, false, () -> player.hud().getText().toString().equals("1")));
		while (!player.over()) {
			player.run(0.016f);
		}
		assertFalse(player.res.mSuperMusic.isPlaying());
		assertNotNull(player.text("Cur:  1"));
		assertNotNull(player.text("Max:  1"));
		// The best of 1 is stored in the activity, not only shown.
		assertEquals(1, player.activity.getMaxScore());
		TiledSprite restart = player.sprite(TiledSprite.class, player.res.mStartRestart);
		player.touch(MotionEvent.ACTION_DOWN, restart);
		// Pressing restart shows tile 1 and already starts the menu music; the release opens the
		// get-ready screen with the engine running.
		assertEquals(1, restart.getCurrentTileIndex());
		assertTrue(player.res.mStartMusic.isPlaying());
		player.touch(MotionEvent.ACTION_UP, restart);
		assertTrue(player.scene() instanceof MainHelpScene);
		assertTrue(player.activity.getEngine().isRunning());
		MainGameScene second = player.toGame();
		assertEquals("0", player.hud().getText().toString());
		while (!player.over()) {
			player.run(0.016f);
		}
		assertEquals(second, player.scene());
		assertNotNull(player.text("Cur:  0"));
		// A second round of 0 leaves Max at 1: a lower score does not replace the stored best.
		assertNotNull(player.text("Max:  1"));
		assertEquals(1, player.activity.getMaxScore());
	}
}
