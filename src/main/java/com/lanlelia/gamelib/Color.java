package com.lanlelia.gamelib;

/**
 * Colour of a drawable object: components from 0 to 255, alpha from 0 to 1.
 */
public class Color {
	public int r, g, b;
	public float alpha = 1;

	public Color() {
	}

	public Color(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
