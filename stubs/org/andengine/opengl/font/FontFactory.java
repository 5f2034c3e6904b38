/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

/** Makes fonts from TrueType assets; colours and strokes only matter when drawing. */
public final class FontFactory {
	private static String sAssetBasePath = "";

	private FontFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture,
			final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		try (InputStream in = pAssetManager.open(sAssetBasePath + pAssetPath)) {
			return new Font(java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(pSize));
		} catch (final IOException | FontFormatException e) {
			throw new IllegalArgumentException("Failed to load font: " + sAssetBasePath + pAssetPath, e);
		}
	}

	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture,
			final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias,
			final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		// The stroke width and colour are dropped, so this gives the same measurements as the
		// plain font, while the engine's factory outlines each glyph with that stroke.
		return createFromAsset(pFontManager, pTexture, pAssetManager, pAssetPath, pSize, pAntiAlias, pColor);
	}
}
