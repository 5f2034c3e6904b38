/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.audio.sound;

/** A short sound; playing it is recorded by its manager. */
public class Sound {
	private final SoundManager mSoundManager;
	private final String mName;

	Sound(final SoundManager pSoundManager, final String pName) {
		mSoundManager = pSoundManager;
		mName = pName;
	}

	public void play() {
		mSoundManager.onPlay(mName);
	}

	/**
	 * Empty here; AndEngine unloads it.
	 */
	public void release() {
	}
}
