package com.lanlelia.gamelib;

/**
 * The mouse of the controllers: its position, updated by process().
 */
public abstract class IMouse {
	public Point pos = new Point();

	public abstract void process();
}
