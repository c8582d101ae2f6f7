/*
 * Links a move to the grid state before it and the state after it.
 */
package com.lanlelia.chess.game.ia;

import com.lanlelia.chess.game.Coup;

public class CoupIA {

	public GridState state1;
	public Coup coup;
	public GridState state2;
}
