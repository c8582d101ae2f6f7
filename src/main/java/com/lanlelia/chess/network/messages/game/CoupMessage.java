/*
 * Network message for one move, carrying start and end grid coordinates that are replayed on the
 * local board through GameRules.moveTo.
 */
package com.lanlelia.chess.network.messages.game;

import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.gamelib.AbstractMessage;

public class CoupMessage extends AbstractMessage {

	public int start_i;
	public int start_j;
	public int end_i;
	public int end_j;

	public CoupMessage() {
	}

	public CoupMessage(int start_i, int start_j, int end_i, int end_j) {
		this.start_i = start_i;
		this.start_j = start_j;
		this.end_i = end_i;
		this.end_j = end_j;
	}

	@Override
	public void execute() {
		// A piece must stand at the start cell; setAvailableCellsSuper fills its cell lists from
		// the current board before GameRules.moveTo handles the end cell.
		Pion pion = GameRules.grid.getPion(start_i, start_j);
		pion.setAvailableCellsSuper();
		GameRules.moveTo(pion, end_i, end_j);
	}

	@Override
	public String toString() {
		return new StringBuilder("Player ").append(senderID).append(" played : ").toString();
	}
}
