/*
 * Contract for objects that advance themselves or shift along x or y.
 */
package com.lanlelia.gamelib;

public interface Moveable {
	public void move();
	public void moveX(float x);
	public void moveY(float y);
}
