/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;

/** Layers that scroll sideways, each by the parallax value times its factor. */
public class ParallaxBackground {
	private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue;
	protected float mParallaxChangePerSecond;

	/**
	 * The colour is dropped here, while AndEngine's background keeps and draws it.
	 */
	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public String toString() {
		final StringBuilder text = new StringBuilder(getClass().getSimpleName()).append(" scrolling ")
				.append(mParallaxChangePerSecond).append(" a second");
		for (final ParallaxEntity layer : mParallaxEntities) {
			text.append("\n    ").append(layer.mSprite).append(" scrolled by ")
					.append(Math.round(mParallaxValue * layer.mParallaxFactor));
		}
		return text.toString();
	}

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Sprite mSprite;

		public ParallaxEntity(final float pParallaxFactor, final Sprite pSprite) {
			mParallaxFactor = pParallaxFactor;
			mSprite = pSprite;
		}
	}
}
