/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.util.color;

/** A colour with red, green, blue and alpha from 0 to 1. */
public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color YELLOW = new Color(1, 1, 0, 1);
	public static final Color GREEN = new Color(0, 1, 0, 1);
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	@Override
	public String toString() {
		return "(" + mRed + ", " + mGreen + ", " + mBlue + ", " + mAlpha + ")";
	}
}
