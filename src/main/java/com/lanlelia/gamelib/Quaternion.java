package com.lanlelia.gamelib;

/**
 * Rotation quaternion (x, y, z, w); the identity by default.
 */
public class Quaternion {
	private float x, y, z, w = 1;

	/**
	 * Rotation of w radians about the axis (x, y, z), normalised here.
	 */
	public void setFromAxisAngle(Vector4d axisAngleRadians) {
		Vector4d a = axisAngleRadians;
		float n = (float) Math.sqrt(a.x * a.x + a.y * a.y + a.z * a.z);
		float s = n == 0 ? 0 : (float) Math.sin(a.w / 2) / n;
		x = a.x * s;
		y = a.y * s;
		z = a.z * s;
		w = (float) Math.cos(a.w / 2);
	}

	/**
	 * dest = left * right; dest may be left or right.
	 */
	public static Quaternion mul(Quaternion left, Quaternion right, Quaternion dest) {
		float nx = left.w * right.x + left.x * right.w + left.y * right.z - left.z * right.y;
		float ny = left.w * right.y + left.y * right.w + left.z * right.x - left.x * right.z;
		float nz = left.w * right.z + left.z * right.w + left.x * right.y - left.y * right.x;
		float nw = left.w * right.w - left.x * right.x - left.y * right.y - left.z * right.z;
		dest.x = nx;
		dest.y = ny;
		dest.z = nz;
		dest.w = nw;
		return dest;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}

	public float getW() {
		return w;
	}
}
