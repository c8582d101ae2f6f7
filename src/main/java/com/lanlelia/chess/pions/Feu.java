/*
 * Movement and capture rules for the FEU piece, value 4: it slides along rays of the player's
 * direction set, and three per-ray flags decide whether a cell is free, costs a joker or ends the
 * ray.
 */
package com.lanlelia.chess.pions;

import com.lanlelia.chess.game.Cell;
import com.lanlelia.chess.game.Player;

public class Feu extends Pion {

	/**
	 * The flags describe cells already walked on the current ray, and resetBooleans clears them
	 * before each ray.
	 */
	private boolean pionRencontre = false;
	private boolean pionCavalerieRencontre = false;
	private boolean deuxPionAdjRencontre = false;

	public Feu() {
	}

	public Feu(Player player, Type type) {
		super(player, type);
	}

	@Override
	public boolean canAddCell(int di, int dj) {
		if (!player.optionsPlayer.canCavaleriePassCavalerie.value && pionCavalerieRencontre)
			return false;

		if (!player.optionsPlayer.canCavaleriePassTwoPions.value && deuxPionAdjRencontre)
			return false;

		// Once any piece has been met, further cells are joker moves; with no jokers they are
		// skipped, but the ray goes on.
		if (pionRencontre) {
			if (player.nbJokers > 0)
				super.addCell(Cell.get(di, dj), cellsJoker);
		} else {
			super.addCell(Cell.get(di, dj), cellsVoid);
		}
		return true;
	}

	private void resetBooleans() {
		pionCavalerieRencontre = false;
		pionRencontre = false;
		deuxPionAdjRencontre = false;
	}

	@Override
	public void setAvailableCells() {
		if (player.directions == Player.Directions.DIAGONALES) {
			int di = i + 1, dj = j + 1;
			resetBooleans();
			// canAddCell runs before checkRules for the same cell, so the flags reflect only
			// earlier cells: on a ray of empty, piece, empty, the piece's cell goes to cellsVoid
			// and the cell behind it to cellsJoker.
			while (di < grid.cols && dj < grid.rows && canAddCell(di, dj)) {
				checkRules(di, dj, di + 1, dj + 1);
				di++;
				dj++;
			}
			di = i - 1;
			dj = j + 1;
			resetBooleans();
			while (di >= 0 && dj < grid.rows && canAddCell(di, dj)) {
				checkRules(di, dj, di - 1, dj + 1);
				di--;
				dj++;
			}
			di = i - 1;
			dj = j - 1;
			resetBooleans();
			while (di >= 0 && dj >= 0 && canAddCell(di, dj)) {
				checkRules(di, dj, di - 1, dj - 1);
				di--;
				dj--;
			}
			di = i + 1;
			dj = j - 1;
			resetBooleans();
			while (di < grid.cols && dj >= 0 && canAddCell(di, dj)) {
				checkRules(di, dj, di + 1, dj - 1);
				di++;
				dj--;
			}
		} else if (player.directions == Player.Directions.LIGNES_COLONNES) {
			resetBooleans();
			for (int r = j + 1; r < grid.rows && canAddCell(i, r); r++) // Haut
				checkRules(i, r, i, r + 1);
			resetBooleans();
			for (int r = j - 1; r >= 0 && canAddCell(i, r); r--) // Bas
				checkRules(i, r, i, r - 1);
			resetBooleans();
			for (int c = i + 1; c < grid.cols && canAddCell(c, j); c++) // Droite
				checkRules(c, j, c + 1, j);
			resetBooleans();
			for (int c = i - 1; c >= 0 && canAddCell(c, j); c--) // Gauche
				checkRules(c, j, c - 1, j);
		}
	}

	/**
	 * Reads the current cell and the next one on the ray. An enemy FEU sets the cavalry flag, any
	 * piece sets pionRencontre, and two pieces in a row set deuxPionAdjRencontre, which stops the
	 * ray at the second piece when passing two pieces is off.
	 */
	private void checkRules(int di, int dj, int di2, int dj2) {
		Pion pion1 = grid.getPion(di, dj);
		Pion pion2 = grid.getPion(di2, dj2);
		if (pion1 != null && pion1.type == Type.FEU && isEnnemy(di, dj))
			pionCavalerieRencontre = true;
		if (pion1 != null)
			pionRencontre = true;
		if (pion1 != null && pion2 != null)
			deuxPionAdjRencontre = true;
	}

	@Override
	public boolean canTake(Pion pion) {
		if (pion.type == Type.EAU || pion.type == Type.FEU)
			return false;
		return pion.canBeTakenBy(this);
	}

	@Override
	public void onEatenBy(Player opponnent) {
		super.onEatenBy(opponnent);
		opponnent.nbFeuPris++;
	}

	@Override
	public int getValue() {
		return 4;
	}
}
