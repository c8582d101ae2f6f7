/*
 * Holds one board square's column i, row j and value; Grid.onAttack sets the value to 1 after a
 * hit.
 */
package com.lanlelia.battleship;

public class Cell {

	public int i;
	public int j;
	public int value;
	
}
