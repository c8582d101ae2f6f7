package com.lanlelia.chess.network.messages.game;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.gamelib.AbstractMessage;

public class PlacementMessage extends AbstractMessage {

	public PlayerColor color;
	public Array<PionMessage> pions;

	public PlacementMessage() {
	}

	public PlacementMessage(PlayerColor color, Array<Pion> pions) {
		this.color = color;
		this.pions = new Array<PionMessage>();
		for (Pion pion : pions) {
			this.pions.add(new PionMessage(pion.i, pion.j, pion.type));
		}
	}

	@Override
	public void execute() {
		for (PionMessage pion : pions) {
			GameRules.currentType = pion.type;
			GameRules.placePion(pion.i, pion.j);
		}
	}

	@Override
	public String toString() {
		return new StringBuilder("Player ").append(color).append(" is placing ").toString();
	}
}
