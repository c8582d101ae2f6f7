/*
 * Declares one check that takes screen x and y and returns a boolean.
 */
package com.lanlelia.gamelib;

public interface ICLickable {
	public boolean isClicked(int screenX, int screenY);
}
