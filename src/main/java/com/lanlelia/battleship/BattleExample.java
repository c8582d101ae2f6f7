package com.lanlelia.battleship;

import java.util.ArrayList;

/**
 * Tries the model: a grid with two ships, attacked cell by cell, printing what each attack did.
 */
public class BattleExample {

	public static void main(String[] args) {
		ArrayList<Ship> ships=new ArrayList<Ship>();
		ships.add(new Ship(1, 1, Ship.Direction.HORIZONTAL, 2));
		ships.add(new Ship(5, 2, Ship.Direction.VERTICAL, 2));
		Grid grid=new Grid(8, 8, ships);
		int[][] attacks={{0, 0}, {1, 1}, {1, 1}, {2, 1}, {5, 2}, {5, 3}};
		for (int[] a : attacks) {
			grid.onAttack(a[0], a[1]);
			System.out.println("attack ("+a[0]+","+a[1]+"): cell "+grid.cells[a[0]][a[1]].value
					+", ship 1 destroyed "+ships.get(0).isDestroyed+", ship 2 destroyed "+ships.get(1).isDestroyed);
		}
		grid.onAttack(8, 0);
		System.out.println("attack (8,0) off the grid: nothing done; game ended "+BattleMain.hasWinner);
	}
}
