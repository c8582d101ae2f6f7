/*
 * Holds one grid cell: an int code and an owner whose color starts as null. Code 1 answers true to
 * both isObstacle and isCoffre, 5 marks a player, and any other positive code is a piece. 0, the
 * default, and negative codes match none of them.
 */
package com.lanlelia.dmqhbattle.dalles;

import com.lanlelia.dmqhbattle.DmqhPlayer;

public class GridValue {

	public int value = 0;

	public DmqhPlayer player = new DmqhPlayer(null);

	public int getValue() {
		return value;
	}

	public void setValue(int v) {
		value = v;
	}

	public boolean isObstacle() {
		if (value == 1)
			return true;
		else
			return false;
	}

	public boolean isCoffre() {
		if (value == 1)
			return true;
		else
			return false;
	}

	public boolean isPiece() {
		if (value > 0 && value != 1 && value != 5)
			return true;
		else
			return false;
	}

	public boolean isPlayer() {
		if (value == 5)
			return true;
		else
			return false;
	}

}
