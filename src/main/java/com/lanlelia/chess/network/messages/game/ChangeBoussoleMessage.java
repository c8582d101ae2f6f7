/*
 * Network message that, when executed, calls GameRules.changeBoussole with the acting player first
 * and the target player second, both taken from ChessGame's static red and blue players.
 */
package com.lanlelia.chess.network.messages.game;

import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.gamelib.AbstractMessage;

public class ChangeBoussoleMessage extends AbstractMessage {

	public PlayerColor player;
	public PlayerColor playerToChange;

	public ChangeBoussoleMessage() {
	}

	public ChangeBoussoleMessage(PlayerColor player, PlayerColor playerToChange) {
		this.player = player;
		this.playerToChange = playerToChange;
	}

	@Override
	public void execute() {
		// player BLACK picks playerRed and any other value picks playerBlue; playerToChange WHITE
		// picks playerBlue and anything else picks playerRed, so BLACK changing WHITE passes (red,
		// blue).
		if (player == PlayerColor.BLACK) {
			if (playerToChange == PlayerColor.WHITE)
				GameRules.changeBoussole(ChessGame.playerRed, ChessGame.playerBlue);
			else
				GameRules.changeBoussole(ChessGame.playerRed, ChessGame.playerRed);

		} else {
			if (playerToChange == PlayerColor.WHITE)
				GameRules.changeBoussole(ChessGame.playerBlue, ChessGame.playerBlue);
			else
				GameRules.changeBoussole(ChessGame.playerBlue, ChessGame.playerRed);
		}

	}

	@Override
	public String toString() {
		return new StringBuilder("Player ").append(player).append(" change boussole of player : ")
				.append(playerToChange).toString();
	}
}
