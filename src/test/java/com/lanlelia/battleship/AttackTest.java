/*
 * Runs one sequence of attacks on an 8x8 grid with two ships, checking after each attack the
 * cell's value, each ship's touched and destroyed flags and the end-of-game flag.
 */
package com.lanlelia.battleship;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

public class AttackTest {

	@Test
	public void attacksTouchPartsMarkCellsAndDestroyShips() {
		ArrayList<Ship> ships = new ArrayList<Ship>();
		Ship small = new Ship(1, 1, Ship.Direction.HORIZONTAL, 2);
		Ship other = new Ship(5, 2, Ship.Direction.VERTICAL, 1);
		ships.add(small);
		ships.add(other);
		Grid grid = new Grid(8, 8, ships);

		grid.onAttack(0, 0); // water
		assertEquals(0, grid.cells[0][0].value);

		grid.onAttack(1, 1);
		assertTrue(small.getPart(1, 1).isTouched);
		// A hit cell reads 1, while the water cell above stayed 0.
		assertEquals(1, grid.cells[1][1].value);
		assertFalse(small.isDestroyed);

		grid.onAttack(1, 1); // a repeat does nothing
		assertFalse(small.isDestroyed);

		grid.onAttack(2, 1);
		assertTrue(small.isDestroyed);
		assertFalse(other.isDestroyed);
		// hasWinner is read through the class, so it stays false while any ship still has an
		// untouched part.
		assertFalse(BattleMain.hasWinner);

		grid.onAttack(8, 0); // off the grid: nothing changes
		grid.onAttack(-1, 3);
		assertFalse(other.isDestroyed);
		assertFalse(BattleMain.hasWinner);

		grid.onAttack(5, 2); // the last part of the last ship records the end
		assertTrue(other.isDestroyed);
		assertTrue(BattleMain.hasWinner);
	}
}
