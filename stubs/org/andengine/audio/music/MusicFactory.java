/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Makes music from assets; a missing asset throws, as on a phone. */
public final class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		// Only opens the asset; AndEngine loads it.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music(pAssetPath);
	}
}
