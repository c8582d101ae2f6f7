package com.lanlelia.battleship;

import java.util.ArrayList;

public class BattleMain {

	Grid grid1;
	Grid grid2;
	// Set when every ship of a grid is destroyed: the game has ended.
	public static boolean hasWinner;
	
	
	
	/**
	 * Each player gets an 8 by 8 grid with its own ship list, which starts empty.
	 */
	public void init() {
		ArrayList<Ship> ships1=new ArrayList<Ship>();
		grid1=new Grid(8, 8, ships1);
		
		ArrayList<Ship> ships2=new ArrayList<Ship>();
		grid2=new Grid(8, 8, ships2);
	}
	
	public static void setWinner() {
		hasWinner=true;
	}
	
}
