package com.lanlelia.gamelib;

/**
 * Four components; as an axis-angle, (x, y, z) is the axis and w the angle in radians.
 */
public class Vector4d {
	public float x, y, z, w;

	public Vector4d(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}
}
