/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.audio.music;

/** A music track that is playing or not; nothing is heard. Released, it can no longer be used. */
public class Music {
	private final String mName;
	private boolean mPlaying;
	private boolean mReleased;

	Music(final String pName) {
		mName = pName;
	}

	private void assertNotReleased() {
		if (mReleased) {
			throw new IllegalStateException("Music " + mName + " was already released");
		}
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		assertNotReleased();
		mPlaying = true;
	}

	public void stop() {
		assertNotReleased();
		mPlaying = false;
	}

	public void release() {
		assertNotReleased();
		mPlaying = false;
		mReleased = true;
	}

	/**
	 * Ignored in this stub; AndEngine sets the player's looping.
	 */
	public void setLooping(final boolean pLooping) {
		assertNotReleased();
	}

	public void setVolume(final float pVolume) {
		assertNotReleased();
	}

	@Override
	public String toString() {
		return mName;
	}
}
