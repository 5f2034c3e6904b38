/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A line of text; its size is measured from the font whenever the text is set. */
public class Text extends Shape {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		// Any length is accepted here, while AndEngine throws past the text's maximum length.
		mText = pText;
		mWidth = mFont.measureText(pText.toString());
		mHeight = mFont.getLineHeight();
	}

	/** Texts here are single lines: no automatic wrapping. */
	public boolean getAutoWrap() {
		return false;
	}

	@Override
	public String toString() {
		return super.toString() + " text \"" + mText + "\"";
	}
}
