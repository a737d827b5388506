/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.util;

import java.util.Random;

public class MathUtils {
	private static final Random RANDOM = new Random();

	/** A value between pMin and pMax, in either order. */
	public static float random(final float pMin, final float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}
}
