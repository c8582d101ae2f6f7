/*
 * Movement and capture rules for the EAU piece, value 3: its reach grows with the moveArtillerie
 * option, and isArtillleriePrendTout lets it take adjacent enemies its normal rules refuse.
 */
package com.lanlelia.chess.pions;

import com.lanlelia.chess.game.Cell;
import com.lanlelia.chess.game.Player;

public class Eau extends Pion {
	public Eau() {
	}

	public Eau(Player player, Type type) {
		super(player, type);
	}

	@Override
	public void setAvailableCells() {
		if (player.directions == Player.Directions.LIGNES_COLONNES) {
			// A value of 2 or more gives two steps in the current direction set, and 3 with jokers
			// adds three steps as joker moves; one step in the other direction set is always
			// offered.
			if (player.optionsPlayer.moveArtillerie.value >= 2) {
				cellsVoid.addAll(this.getAvailableCellsLignesColonnes(i, j, 2));
				if (player.nbJokers > 0 && player.optionsPlayer.moveArtillerie.value == 3)
					cellsJoker.addAll(this.getAvailableCellsLignesColonnes(i, j, 3));
			}
			cellsVoid.addAll(this.getAvailableCellsDiagonale(i, j, 1));
		} else if (player.directions == Player.Directions.DIAGONALES) {
			if (player.optionsPlayer.moveArtillerie.value >= 2) {
				cellsVoid.addAll(this.getAvailableCellsDiagonale(i, j, 2));
				if (player.nbJokers > 0 && player.optionsPlayer.moveArtillerie.value == 3)
					cellsJoker.addAll(this.getAvailableCellsDiagonale(i, j, 3));
			}
			cellsVoid.addAll(this.getAvailableCellsLignesColonnes(i, j, 1));
		}

		// Cells already reachable without a joker are dropped from cellsJoker by identity
		// comparison, so with value 3 only what range 3 adds beyond range 2 costs a joker.
		for (Cell cell : cellsVoid) {
			cellsJoker.removeValue(cell, true);
		}
	}

	@Override
	public void setAvailableCellsSuper() {
		super.setAvailableCellsSuper();
		// Checks all eight neighbours; an adjacent enemy that canTake refuses is still added to
		// cellsVoid.
		if (player.optionsPlayer.isArtillleriePrendTout.value) {
			checkPriseCourteDistance(i, j - 1);
			checkPriseCourteDistance(i + 1, j - 1);
			checkPriseCourteDistance(i + 1, j);
			checkPriseCourteDistance(i + 1, j + 1);
			checkPriseCourteDistance(i, j + 1);
			checkPriseCourteDistance(i - 1, j + 1);
			checkPriseCourteDistance(i - 1, j);
			checkPriseCourteDistance(i - 1, j - 1);
		}

	}

	private void checkPriseCourteDistance(int i, int j) {
		Pion pion = grid.getPion(i, j);
		if (pion != null && isEnnemy(pion) && !canTake(pion)) {
			super.addCell(cellsVoid, Cell.get(i, j));
		}
	}

	@Override
	public boolean canTake(Pion pion) {
		if (pion.type == Type.AIR || pion.type == Type.EAU)
			return false;
		return pion.canBeTakenBy(this);
	}

	@Override
	public void onEatenBy(Player opponnent) {
		super.onEatenBy(opponnent);
		opponnent.nbEauPris++;
	}

	@Override
	public int getValue() {
		return 3;
	}
}
