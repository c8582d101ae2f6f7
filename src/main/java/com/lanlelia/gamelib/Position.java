package com.lanlelia.gamelib;

/**
 * Position of a drawable object: a Point under the name the objects use.
 */
public class Position extends Point {

	public Position() {
		super();
	}

	public Position(float x, float y) {
		super(x, y);
	}

	public Position(Position position) {
		super(position);
	}
}
