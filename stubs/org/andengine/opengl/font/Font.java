/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;

/** A typeface at a size, used to measure text; nothing is drawn, so nothing is uploaded. */
public class Font {
	private static final FontRenderContext RENDER_CONTEXT = new FontRenderContext(null, true, true);

	private final java.awt.Font mFont;

	Font(final java.awt.Font pFont) {
		mFont = pFont;
	}

	/**
	 * Empty here; the engine's Font uploads its texture.
	 */
	public void load() {
	}

	public void unload() {
	}

	public float measureText(final String pText) {
		return (float) mFont.getStringBounds(pText, RENDER_CONTEXT).getWidth();
	}

	public float getLineHeight() {
		return mFont.getLineMetrics("0", RENDER_CONTEXT).getHeight();
	}
}
