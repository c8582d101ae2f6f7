/*
 * Network message for a pass: it records the passing player's color, which toString shows, and
 * executing it calls GameRules.pass with no arguments.
 */
package com.lanlelia.chess.network.messages.game;

import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.gamelib.AbstractMessage;

public class PassMessage extends AbstractMessage {

	public PlayerColor color;

	public PassMessage() {
	}

	public PassMessage(Player player) {
		this.color = player.color;
	}

	@Override
	public void execute() {
		GameRules.pass();
	}

	@Override
	public String toString() {
		return new StringBuilder("Player ").append(color).append(" played : ").toString();
	}
}
