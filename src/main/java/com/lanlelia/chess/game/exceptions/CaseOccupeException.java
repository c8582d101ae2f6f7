/*
 * Game error raised for a move, printing that move when constructed.
 */
package com.lanlelia.chess.game.exceptions;

import com.lanlelia.chess.game.Coup;

public class CaseOccupeException extends BattleException {

	public CaseOccupeException(Coup coup) {
		super();
		System.out.println(coup);
	}

}
