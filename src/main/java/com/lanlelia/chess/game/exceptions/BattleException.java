/*
 * Base checked exception for game errors; every construction also calls ChessGame.createBug.
 */
package com.lanlelia.chess.game.exceptions;

import com.lanlelia.chess.game.ChessGame;

public class BattleException extends Exception{

	public BattleException() {
		super();
		ChessGame.createBug();
	}

}
