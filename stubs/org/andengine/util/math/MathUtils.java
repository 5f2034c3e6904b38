/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
	private static final Random RANDOM = new Random();

	private MathUtils() {
	}

	/** A whole number from min to max, both included. */
	public static int random(final int pMin, final int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}
}
