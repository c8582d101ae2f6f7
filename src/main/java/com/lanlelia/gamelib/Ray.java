/*
 * An origin point plus a direction; the second constructor shares the given objects rather than
 * copying them.
 */
package com.lanlelia.gamelib;

public class Ray {
	public Point point;
	public Vector3d direction;

	public Ray(){
		point = new Point();
		direction = new Vector3d();
	}

	public Ray(Point point, Vector3d direction){
		this.point = point;
		this.direction = direction;
	}
}
