/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A tiled sprite whose tile follows an animation as the sprite is updated. */
public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private long mTotalMillis;
	private int mFirstTileIndex;
	private boolean mLoop;
	private float mElapsedMillis;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Loops over all tiles, each shown for the given time. */
	public void animate(final long pFrameDurationEach) {
		final long[] durations = new long[getTileCount()];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, durations.length - 1, true);
	}

	/** Shows tiles first..last, each for its time; unless looping it stays on the last and stops. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		// pLastTileIndex is unused and lengths go unchecked here, while AndEngine throws
		// IllegalArgumentException on a mismatch.
		mFrameDurations = pFrameDurations;
		mTotalMillis = 0;
		for (final long duration : pFrameDurations) {
			mTotalMillis += duration;
		}
		mFirstTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mElapsedMillis = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		mAnimationRunning = false;
		setCurrentTileIndex(pTileIndex);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning) {
			mElapsedMillis += pSecondsElapsed * 1000;
			if (!mLoop && mElapsedMillis >= mTotalMillis) {
				mAnimationRunning = false;
				setCurrentTileIndex(mFirstTileIndex + mFrameDurations.length - 1);
			} else {
				long time = (long) mElapsedMillis % mTotalMillis;
				int frame = 0;
				while (time >= mFrameDurations[frame]) {
					time -= mFrameDurations[frame++];
				}
				setCurrentTileIndex(mFirstTileIndex + frame);
				mAnimationRunning = mLoop || frame < mFrameDurations.length - 1;
			}
		}
		super.onUpdate(pSecondsElapsed);
	}
}
