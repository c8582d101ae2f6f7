package com.lanlelia.gamelib;

/**
 * Axis-aligned rectangle; y is the top edge and the rectangle extends down to y - height.
 */
public class Rectangle {
	public float x, y, width, height;

	public Rectangle() {
	}

	public Rectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
