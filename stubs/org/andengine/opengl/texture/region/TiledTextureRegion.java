/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** A region of equal tiles; its width and height are one tile's. Prints as its image file. */
public class TiledTextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final String mAssetPath;
	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileCount;

	public TiledTextureRegion(final ITexture pTexture, final String pAssetPath, final float pTileWidth,
			final float pTileHeight, final int pTileCount) {
		mTexture = pTexture;
		mAssetPath = pAssetPath;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTileCount = pTileCount;
	}

	public float getWidth() {
		return mTileWidth;
	}

	public float getHeight() {
		return mTileHeight;
	}

	public ITexture getTexture() {
		return mTexture;
	}

	public int getTileCount() {
		return mTileCount;
	}

	@Override
	public String toString() {
		return mAssetPath;
	}
}
