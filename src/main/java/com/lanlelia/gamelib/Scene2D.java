/*
 * Static globals: a shared IGL, base and current screen sizes, and RATIO starting at 1.
 */
package com.lanlelia.gamelib;

public class Scene2D {
	public static IGL igl;
	public static int SCREEN_WIDTH_BASE, SCREEN_WIDTH, SCREEN_HEIGHT_BASE, SCREEN_HEIGHT;
	public static float RATIO = 1;
}
