/*
 * Plain record of one piece for the network: grid coordinates, piece type and, for eggs, the
 * hatched type; PlacementMessage builds these and reads them back.
 */
package com.lanlelia.chess.network.messages.game;

import com.lanlelia.chess.pions.Pion;
import com.lanlelia.gamelib.AbstractMessage;

public class PionMessage extends AbstractMessage {

	public int i;
	public int j;
	public Pion.Type type;
	/**
	 * Left null by the constructor; PlacementMessage sets it for OEUF pieces.
	 */
	public Pion.Type content;

	public PionMessage() {
	}

	public PionMessage(int i, int j, Pion.Type type) {
		this.i = i;
		this.j = j;
		this.type = type;
	}

	@Override
	public void execute() {
		
	}

	@Override
	public String toString() {
		return new StringBuilder("pion ").append(type).append(" aux coordonnées (").append(i).append(",").append(j)
				.append(")").toString();
	}
}
