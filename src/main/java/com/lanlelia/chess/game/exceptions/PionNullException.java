/*
 * Game error used when a capture cell holds no piece.
 */
package com.lanlelia.chess.game.exceptions;

public class PionNullException extends BattleException{

	public PionNullException() {
		super();
	}

}
