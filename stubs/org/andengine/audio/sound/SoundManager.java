/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.audio.sound;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Nothing is heard: the manager keeps the names of the sounds played, in order. */
public class SoundManager {
	private final List<String> mPlayed = new CopyOnWriteArrayList<String>();

	void onPlay(final String pName) {
		mPlayed.add(pName);
	}

	public List<String> getPlayed() {
		return mPlayed;
	}
}
