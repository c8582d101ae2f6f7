/*
 * Sends one player's whole initial setup. The constructor turns each piece into a PionMessage, and
 * execute rebuilds those pieces on the receiving board and marks that player as done placing. In
 * network games it also advances the turn and starts play once both sides are done.
 */
package com.lanlelia.chess.network.messages.game;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.pions.Oeuf;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.chess.pions.PionFactory;
import com.lanlelia.chess.screens.ScreenGame;
import com.lanlelia.gamelib.AbstractMessage;

import java.util.ArrayList;

public class PlacementMessage extends AbstractMessage {

	public PlayerColor color;
	public ArrayList<PionMessage> pions;

	public PlacementMessage() {
	}

	public PlacementMessage(PlayerColor color, Array<Pion> pions) {
		this.color = color;
		this.pions = new ArrayList<PionMessage>();
		for (Pion pion : pions) {
			PionMessage pionMessage = new PionMessage(pion.i, pion.j, pion.type);
			// Eggs also send their content type so the receiver can restore it on the new Oeuf.
			if (pion.type == Pion.Type.OEUF)
				pionMessage.content = ((Oeuf) pion).content;
			this.pions.add(pionMessage);
		}
	}

	@Override
	public void execute() {
		// The pieces go to the player of color, the opponent's side in a network game.
		Player player = color == PlayerColor.WHITE ? ChessGame.playerBlue : ChessGame.playerRed;
		for (PionMessage pion : pions) {
			// Each piece is created fresh by PionFactory for the local player object, placed on
			// the grid at the sent cell and added to that player's list, so the grid and the list
			// hold the same instance.
			Pion newPion = PionFactory.createPion(player, pion.type);
			if (pion.type == Pion.Type.OEUF)
				((Oeuf) newPion).content = pion.content;
			GameRules.grid.setPion(pion.i, pion.j, newPion);
			player.pions.add(newPion);
		}
		player.hasFinishedPlacing = true;
		// Placing passes to the other side, as Done does; once both sides have placed, blue plays
		// first, as in loadPlacement.
		if (ChessGame.isNetwork)
			ScreenGame.changeTurn();
		if (ChessGame.isNetwork && ChessGame.playerBlue.hasFinishedPlacing() && ChessGame.playerRed.hasFinishedPlacing()) {
			ScreenGame.isPlacing = false;
			ScreenGame.initTurn(ChessGame.playerBlue);
		}
	}

	@Override
	public String toString() {
		return new StringBuilder("Player ").append(color).append(" is placing ").toString();
	}
}
