package com.lanlelia.gamelib;

import java.util.Random;

public class MathUtils {
	private static final Random random = new Random();

	/**
	 * Random integer from min to max, both included.
	 */
	public static int randomInt(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
}
