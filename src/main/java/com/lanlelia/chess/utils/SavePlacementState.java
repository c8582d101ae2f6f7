/*
 * Named holder for one side's pieces and Player, filled by SavePlateau before writing; only the
 * named constructor creates the pions list.
 */
package com.lanlelia.chess.utils;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.pions.Pion;

public class SavePlacementState {
	public String name;
	public Array<Pion> pions;
	public Player player;
	
	public SavePlacementState() {
	}
	
	public SavePlacementState(String name) {
		this.pions = new Array<Pion>();
		this.name = name;
	}
	
	@Override
	public String toString() {
		return name;
	}
}
