/*
 * Holds grid states and their move transitions built by ChessIA.
 */
package com.lanlelia.chess.game.ia;

import com.badlogic.gdx.utils.Array;

public class GrapheCoups {

	Array<GridState> gridStates;
	Array<CoupIA> coups;
}
