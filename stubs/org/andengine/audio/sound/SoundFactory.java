/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Makes sounds from assets; a missing asset throws, as on a phone. */
public final class SoundFactory {
	private static String sAssetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		// Only opens the asset; AndEngine loads it.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound(pSoundManager, pAssetPath);
	}
}
