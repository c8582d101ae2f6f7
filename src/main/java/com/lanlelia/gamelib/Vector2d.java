/*
 * Mutable 2D float vector for game geometry, built directly or as b minus a from two Points or
 * Positions. Most operations come in two forms, one that changes this vector (add, sub, scale,
 * normalize) and one that returns a new Vector2d (addVec, subVec, scalev, normalVec). Angles come
 * back in degrees, while rotateZ takes radians.
 */
package com.lanlelia.gamelib;

public class Vector2d {
	public float x, y;

	public Vector2d() {
		this.x = 0f;
		this.y = 0f;
	}

	public Vector2d(Vector2d v) {
		this.x = v.x;
		this.y = v.y;
	}

	public Vector2d(Point a, Point b) {
		this.x = b.x - a.x;
		this.y = b.y - a.y;
	}

	public Vector2d(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2d(Position a, Position b) {
		this.x = b.x - a.x;
		this.y = b.y - a.y;
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void set(Vector2d v) {
		this.x = v.x;
		this.y = v.y;
	}

	public void set(Position a, Position b) {
		this.x = b.x - a.x;
		this.y = b.y - a.y;
	}

	public void set(Point a, Point b) {
		this.x = b.x - a.x;
		this.y = b.y - a.y;
	}

	public Vector2d addVec(Vector2d v) {
		return new Vector2d(this.x + v.x, this.y + v.y);
	}

	public void add(Vector2d v) {
		this.x += v.x;
		this.y += v.y;
	}

	public void sub(Vector2d v) {
		this.x -= v.x;
		this.y -= v.y;
	}

	public Vector2d subVec(Vector2d v) {
		return new Vector2d(this.x - v.x, this.y - v.y);
	}

	public void scale(float f) {
		this.x = x * f;
		this.y = y * f;
	}

	public Vector2d scalev(float f) {
		return new Vector2d(this.x * f, this.y * f);
	}

	public float dotProduct(Vector2d v) {
		return (x * v.x + y * v.y);
	}

	public float det(Vector2d v) {
		return (x * v.y - y * v.x);
	}

	public float length() {
		return (float) Math.sqrt(x * x + y * y);
	}

	public void normalize() {
		float d;
		d = this.length();
		// A zero-length vector stays (0,0) instead of dividing by zero into NaN.
		if (d == 0) {
			x = 0;
			y = 0;
		} else {
			this.x = this.x / d;
			this.y = this.y / d;
		}
	}

	public Vector2d normalVec() {
		float d;
		d = this.length();
		return new Vector2d(this.x / d, this.y / d);
	}

	public float unsignedAngle() {
		Vector2d axisX = new Vector2d(1.0f, 0.0f);
		return (float) (Math
				.toDegrees(Math.acos(this.dotProduct(axisX) / (this.length() * axisX.length()))));
	}

	public Vector3d crossProd(Vector2d v) {
		return new Vector3d(0, 0, x * v.y - y * v.x);
	}

	/**
	 * Signed angle from the X axis. Crossing with (1,0) gives z = -y, so zsign is 1 only when y <
	 * 0, which makes the result negative. For example, (0,-1) gives -90 and (0,1) gives 90, and y
	 * = 0 counts as positive.
	 */
	public float angle() {
		Vector2d axisX = new Vector2d(1.0f, 0.0f);
		return (-this.crossProd(axisX).zsign() * this.unsignedAngle());
	}

	/**
	 * The sign follows the negated determinant. Collinear vectors have det 0, so even opposite
	 * ones, 180 degrees apart, return 0.
	 */
	public float angle(Vector2d v) {
		return (float) (-Math.signum(this.det(v)) * Math.toDegrees(Math
				.acos(this.dotProduct(v) / (this.length() * v.length()))));
	}

	/**
	 * The angle is in radians because it goes straight to Math.cos and Math.sin, and positive
	 * angles turn counterclockwise.
	 */
	public Vector2d rotateZ(float angle) {
		float a, b, cos, sin;

		cos = (float) Math.cos(angle);
		sin = (float) Math.sin(angle);
		a = this.x * cos - this.y * sin;
		b = this.x * sin + this.y * cos;
		return new Vector2d(a, b);
	}

	/**
	 * Bounds are strict, so a point on any edge counts as outside.
	 */
	public boolean isIn(float x1, float y1, float x2, float y2) {
		if ((this.x > x1) && (this.x < x2) && (this.y > y1) && (this.y < y2)) {
			return true;
		}
		return false;

	}

	public Vector3d toXYZ() {
		return new Vector3d(x, y, 0);
	}

	public String toString() {
		return "<" + x + "," + y + ">";
	}

}
