/*
 * King piece that reaches its eight neighbouring cells. While its player holds a joker, it is also
 * offered jump cells two steps away: straight, diagonal or knight-shaped, each only when the cells
 * it would pass over are not all occupied. Jump cells go into cellsJoker, where the base class
 * turns occupied ones into joker captures or drops them, and moveTo charges one joker for using
 * one. It can take any piece, has value 5 and raises the capturer's nbRoiPris when eaten.
 */
package com.lanlelia.chess.pions;

import com.lanlelia.chess.game.Cell;
import com.lanlelia.chess.game.Player;

public class Roi extends Pion
{

	public Roi()
	{
	}

	public Roi(Player player, Type type)
	{
		super(player, type);
	}

	@Override
	public void setAvailableCells()
	{
		// Replaces the list clearCells just emptied; occupied neighbours are filtered later by
		// setAvailableCellsSuper.
		cellsVoid = Cell.get(i, j).getCellsAround();

		if (player.nbJokers > 0)
		{
			// Horizontal
			Pion pion1, pion2, pion3;

			pion1 = grid.getPion(i - 1, j - 1);
			pion2 = grid.getPion(i, j - 1);
			pion3 = grid.getPion(i + 1, j - 1);

			// The straight jump to (i, j-2) is offered if any of the three cells in row j-1 from
			// i-1 to i+1 is empty. For example, from (3,3) one of (2,2), (3,2) or (4,2) must be
			// free.
			if (pion1 == null || pion2 == null || pion3 == null)
			{
				// addCell skips a null Cell.get result and a cell already listed.
				addCell(cellsJoker, Cell.get(i, j - 2));
			}

			pion1 = grid.getPion(i - 1, j + 1);
			pion2 = grid.getPion(i, j + 1);
			pion3 = grid.getPion(i + 1, j + 1);

			if (pion1 == null || pion2 == null || pion3 == null)
			{
				addCell(cellsJoker, Cell.get(i, j + 2));
			}

			// Vertical
			pion1 = grid.getPion(i - 1, j - 1);
			pion2 = grid.getPion(i - 1, j);
			pion3 = grid.getPion(i - 1, j + 1);

			if (pion1 == null || pion2 == null || pion3 == null)
			{
				addCell(cellsJoker, Cell.get(i - 2, j));
			}

			pion1 = grid.getPion(i + 1, j - 1);
			pion2 = grid.getPion(i + 1, j);
			pion3 = grid.getPion(i + 1, j + 1);

			if (pion1 == null || pion2 == null || pion3 == null)
			{
				addCell(cellsJoker, Cell.get(i + 2, j));
			}

			// Diagonale
			Pion pion = grid.getPion(i - 1, j - 1);
			// A diagonal jump needs only the single cell it passes over to be empty.
			if (pion == null)
			{
				addCell(cellsJoker, Cell.get(i - 2, j - 2));
			}

			pion = grid.getPion(i - 1, j + 1);
			if (pion == null)
			{
				addCell(cellsJoker, Cell.get(i - 2, j + 2));
			}

			pion = grid.getPion(i + 1, j - 1);
			if (pion == null)
			{
				addCell(cellsJoker, Cell.get(i + 2, j - 2));
			}

			pion = grid.getPion(i + 1, j + 1);
			if (pion == null)
			{
				addCell(cellsJoker, Cell.get(i + 2, j + 2));
			}

			// 8 "Cavaliers"
			pion1 = grid.getPion(i, j - 1);
			pion2 = grid.getPion(i + 1, j - 1);

			// The knight jump to (i+1, j-2) needs (i, j-1) or (i+1, j-1) to be empty. The other
			// seven knight jumps follow the same two-cell pattern.
			if (pion1 == null || pion2 == null)
			{
				addCell(cellsJoker, Cell.get(i + 1, j - 2));
			}

			pion1 = grid.getPion(i + 1, j - 1);
			pion2 = grid.getPion(i + 1, j);

			if (pion1 == null || pion2 == null)
			{
				addCell(cellsJoker, Cell.get(i + 2, j - 1));
			}

			pion1 = grid.getPion(i + 1, j);
			pion2 = grid.getPion(i + 1, j + 1);

			if (pion1 == null || pion2 == null)
			{
				addCell(cellsJoker, Cell.get(i + 2, j + 1));
			}

			pion2 = grid.getPion(i + 1, j + 1);
			pion1 = grid.getPion(i, j + 1);

			if (pion1 == null || pion2 == null)
			{
				addCell(cellsJoker, Cell.get(i + 1, j + 2));
			}

			pion1 = grid.getPion(i, j + 1);
			pion2 = grid.getPion(i - 1, j + 1);

			if (pion1 == null || pion2 == null)
			{
				addCell(cellsJoker, Cell.get(i - 1, j + 2));
			}

			pion2 = grid.getPion(i - 1, j + 1);
			pion1 = grid.getPion(i - 1, j);

			if (pion1 == null || pion2 == null)
			{
				addCell(cellsJoker, Cell.get(i - 2, j + 1));
			}

			pion1 = grid.getPion(i - 1, j);
			pion2 = grid.getPion(i - 1, j - 1);

			if (pion1 == null || pion2 == null)
			{
				addCell(cellsJoker, Cell.get(i - 2, j - 1));
			}

			pion2 = grid.getPion(i - 1, j - 1);
			pion1 = grid.getPion(i, j - 1);

			if (pion1 == null || pion2 == null)
			{
				addCell(cellsJoker, Cell.get(i - 1, j - 2));
			}

		}
	}

	@Override
	public boolean canTake(Pion pion)
	{
		return true;
	}

	@Override
	public boolean canBeTakenBy(Pion pion)
	{
		return true;
	}

	private boolean isRoiIn(int i_, int j_)
	{
		Pion pion = grid.getPion(i_, j_);

		if (pion != null && pion.player == player && pion.type == Type.ROI)
			return true;
		else
			return false;
	}

	private boolean isAirFeuEauIn(int i_, int j_)
	{
		Pion pion = grid.getPion(i_, j_);

		if (pion != null && pion.player == player && (pion.type == Type.AIR || pion.type == Type.FEU || pion.type == Type.EAU))
			return true;
		else
			return false;
	}

	@Override
	public void onEatenBy(Player opponnent)
	{
		super.onEatenBy(opponnent);
		// Counts kings taken by the opponent.
		opponnent.nbRoiPris++;
	}

	@Override
	public int getValue()
	{
		return 5;
	}

}
