/*
 * Checks one Pipe pair's geometry without a running game: when a bird overlaps either half, when
 * it counts as close to each half, how breaking a half changes its tile and size, and that pairs
 * from PipePool always fit on screen. setUp builds a pair whose upper top is at y = -200, moves it
 * to x = 100, and gives it a zero-length update, as the pool test also does for each pair, before
 * any check. birdAt places the bird by its right edge.
 */
package com.exam.sup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipeTest {

	private ResourceManager res;
	private Pipe pipe;
	private Sprite bird;

	@Before
	public void setUp() {
		// The launch loads the resources and sets the camera width that pipes are placed by.
		Robolectric.buildActivity(menu.class).setup();
		res = ResourceManager.getInstance();
		Pipe.createCommonObj();
		// Upper half from y = -200 to 119, lower half from 219 down to 380, across x 100 to 152.
		pipe = new Pipe(res.mBroken, res.mPipeTextureRegion, null, 480, -200, 0);
		pipe.setX(100);
		pipe.onUpdate(0);
		bird = new Sprite(0, 0, res.mBirdTextureRegion, null);
	}

	private void birdAt(float rightEdge, float top) {
		bird.setPosition(rightEdge - bird.getWidth(), top);
	}

	@Test
	public void hitsCountOnlyWhileTheBirdsRightEdgeIsWithinThePairAndOutsideTheGap() {
		// Right edge 120 lies within 100 to 152; top 100 overlaps the upper half, which ends at
		// 119.
		birdAt(120, 100);
		assertTrue(pipe.collidesWith(bird) && pipe.collidesWithUp(bird) && !pipe.collidesWithLow(bird));
		// Top 200 reaches the lower half, which starts at 219.
		birdAt(120, 200);
		assertTrue(pipe.collidesWith(bird) && pipe.collidesWithLow(bird) && !pipe.collidesWithUp(bird));
		birdAt(120, 150);
		assertFalse(pipe.collidesWith(bird));
		// Right edge exactly at the pair's x, 100, does not hit; 153 is past its right side, 152.
		birdAt(100, 100);
		assertFalse(pipe.collidesWith(bird));
		birdAt(153, 100);
		assertFalse(pipe.collidesWith(bird));
	}

	@Test
	public void closeToUpperStaysTrueAfterThePairUnlikeCloseToLower() {
		// Closeness to the upper half begins with the right edge at 40, 60 px before the pair, and
		// not at 39.
		birdAt(39, 100);
		assertFalse(pipe.closeToUpper(bird));
		birdAt(40, 100);
		assertTrue(pipe.closeToUpper(bird));
		birdAt(200, 100);
		assertTrue(pipe.closeToUpper(bird));
		birdAt(120, 200);
		assertTrue(pipe.closeToLower(bird));
		birdAt(200, 200);
		assertFalse(pipe.closeToLower(bird));
	}

	@Test
	public void breakingAHalfShowsItsBrokenTileAndWidensTheGapBy50() {
		Sprite upper = pipe.getDrawnSprites().get(0);
		Sprite lower = pipe.getDrawnSprites().get(1);
		pipe.changeUpperPipe();
		assertEquals(2, ((TiledSprite) upper).getCurrentTileIndex());
		// The broken upper half is 50 px shorter, 319 to 269, so it now ends at -200 + 269 = 69
		// and a bird at top 100 is clear.
		assertEquals(269, upper.getHeight(), 0);
		birdAt(120, 100);
		assertFalse(pipe.collidesWithUp(bird));
		pipe.changeLowerPipe();
		assertEquals(3, ((TiledSprite) lower).getCurrentTileIndex());
		// The lower half keeps its bottom at 380, so it shortens from its top: from 219 to 269,
		// and a bird at top 230 is clear.
		assertEquals(380, lower.getY() + lower.getHeight(), 0);
		birdAt(120, 230);
		assertFalse(pipe.collidesWithLow(bird));
	}

	@Test
	public void pooledPairsKeepBothHalvesOnScreenAboveTheGround() {
		// Offsets come from -300 to -40. At -300 the upper half, 319 tall, ends at 19; at -40 the
		// lower half runs from 379 to 380, one pixel.
		PipePool pool = new PipePool(res.mBroken, res.mPipeTextureRegion, null, 480, 0);
		for (int i = 0; i < 200; i++) {
			Pipe pooled = pool.get();
			pooled.onUpdate(0);
			Sprite upper = pooled.getDrawnSprites().get(0);
			Sprite lower = pooled.getDrawnSprites().get(1);
			assertTrue(upper.getY() + upper.getHeight() > 0);
			assertTrue(lower.getHeight() > 0);
			assertEquals(100, lower.getY() - upper.getY() - upper.getHeight(), 0);
			assertEquals(380, lower.getY() + lower.getHeight(), 0);
		}
	}
}
