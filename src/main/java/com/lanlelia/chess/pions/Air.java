/*
 * Movement and capture rules for the AIR piece, value 2; the realistic-infantry option changes
 * both its reach and what it may take.
 */
package com.lanlelia.chess.pions;

import com.lanlelia.chess.game.Player;

public class Air extends Pion {
	public Air() {
	}

	public Air(Player player, Type type) {
		super(player, type);
	}

	@Override
	public void setAvailableCells() {
		// With the option on, reach is capped at 5 cells: the current direction set fills
		// cellsVoid and, while jokers remain, the other set fills cellsJoker; with no jokers only
		// the current set is offered.
		if (player.optionsPlayer.isInfanterieRealiste.value) {
			if (player.nbJokers > 0) {
				if (player.directions == Player.Directions.LIGNES_COLONNES) {
					cellsVoid = super.getAvailableCellsLignesColonnes(i, j, 5);
					cellsJoker = super.getAvailableCellsDiagonale(i, j, 5);
				} else if (player.directions == Player.Directions.DIAGONALES) {
					cellsJoker = super.getAvailableCellsLignesColonnes(i, j, 5);
					cellsVoid = super.getAvailableCellsDiagonale(i, j, 5);
				}
			} else {
				if (player.directions == Player.Directions.DIAGONALES) {
					cellsVoid = getAvailableCellsDiagonale(i, j, 5);
				} else if (player.directions == Player.Directions.LIGNES_COLONNES) {
					cellsVoid = getAvailableCellsLignesColonnes(i, j, 5);
				}
			}
		} else {

			// Without the option the same split applies with no cap, and with no jokers
			// getAvailableCellsDirections picks the cells.
			if (player.nbJokers > 0) {
				if (player.directions == Player.Directions.LIGNES_COLONNES) {
					cellsVoid = super.getAvailableCellsLignesColonnes(i, j);
					cellsJoker = super.getAvailableCellsDiagonale(i, j);
				} else if (player.directions == Player.Directions.DIAGONALES) {
					cellsJoker = super.getAvailableCellsLignesColonnes(i, j);
					cellsVoid = super.getAvailableCellsDiagonale(i, j);
				}
			} else {
				cellsVoid = super.getAvailableCellsDirections();
			}
		}
	}

	@Override
	public boolean canTake(Pion pion) {
		// Realistic mode refuses only FEU, so AIR can take AIR; otherwise FEU and AIR are both
		// refused. The target then decides through canBeTakenBy.
		if (player.optionsPlayer.isInfanterieRealiste.value) {
			if (pion.type == Type.FEU)
				return false;
		} else {
			if (pion.type == Type.FEU || pion.type == Type.AIR)
				return false;
		}
		return pion.canBeTakenBy(this);
	}

	@Override
	public void onEatenBy(Player opponnent) {
		super.onEatenBy(opponnent);
		opponnent.nbAirPris++;
	}

	@Override
	public int getValue() {
		return 2;
	}
}
