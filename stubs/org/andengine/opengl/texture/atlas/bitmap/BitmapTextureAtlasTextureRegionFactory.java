/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Makes regions from PNG assets; a region's size is the image's (a tiled region's, one tile's). */
public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY, 1, 1);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pTileColumns, final int pTileRows) {
		// A PNG gives its width and height as the two ints after its 8-byte signature and the
		// 8-byte header of its first chunk.
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(sAssetBasePath + pAssetPath))) {
			in.skipBytes(16);
			final int width = in.readInt();
			final int height = in.readInt();
			// The atlas position is ignored here, though the engine copies the image onto the
			// atlas there.
			return new TiledTextureRegion(pBitmapTextureAtlas, pAssetPath, width / pTileColumns,
					height / pTileRows, pTileColumns * pTileRows);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed to load asset: " + sAssetBasePath + pAssetPath, e);
		}
	}
}
