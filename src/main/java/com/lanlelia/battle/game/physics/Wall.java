package com.lanlelia.battle.game.physics;

/**
 * Defines all of the possible walls
 */
public enum Wall
{
	/**
	 * Per Ball's bounce methods, EAST and WEST pair with WallBounceX, and NORTH and SOUTH with
	 * WallBounceY.
	 */
	NORTH,
	EAST,
	SOUTH,
	WEST
	
}
