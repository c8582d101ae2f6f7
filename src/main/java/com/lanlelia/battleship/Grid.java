/*
 * Keeps a battleship board of cells indexed [column][row], plus the ships placed on it, and
 * resolves attacks against ship parts. onAttack looks up the cell and touches the part of each
 * undestroyed ship at those coordinates. It then refreshes that ship's destroyed flag and, once no
 * ship survives, sets BattleMain's winner flag. draw hands each surviving ship to drawShip.
 */
package com.lanlelia.battleship;

import java.util.ArrayList;

public class Grid {

	public int nbRows;
	public int nbCols;
	public float size;
	public float posX;
	public float posY;
	
	public ArrayList<Ship> ships;
	public Cell[][] cells;
	
	public Grid() {
	}
	
	
	/**
	 * Columns come first, so the cells array is [column][row]. The ship list is stored by
	 * reference.
	 */
	public Grid(int nbCols,int nbRows,ArrayList<Ship> ships) {
		this.nbCols=nbCols;
		this.nbRows=nbRows;
		this.cells=new Cell[nbCols][nbRows];
		for (int i=0;i<nbCols;i++) {
			for (int j=0;j<nbRows;j++) {
				cells[i][j]=new Cell();
				cells[i][j].i=i;
				cells[i][j].j=j;
			}
		}
		this.ships=ships;
	}
	
	public void onAttack(int i,int j) {
		Cell cell=getCell(i,j);
		// Only cells still at 0 are handled, so a repeat attack on a hit cell, or one off the grid, does nothing.
		if (cell!=null && cell.value==0) {
			for (int s=0;s<ships.size();s++) {
				Ship ship=ships.get(s);
				if (!ship.isDestroyed) {
					Part part=ship.getPart(i, j);
					if (part!=null) {
						part.touch();
						// Calling isDestroyed() here is what updates the isDestroyed field that
						// checkAllDestroyed and the loop test read.
						if (ship.isDestroyed())
							if (checkAllDestroyed()) {
								BattleMain.setWinner();
							}
						// Only a hit marks the cell, so a miss leaves it at 0 and the same empty
						// square can be attacked again.
						cell.value=1;
					}
				}
			}
		}
	}
	
	private boolean checkAllDestroyed() {
		for (int s=0;s<ships.size();s++) {
			Ship ship=ships.get(s);
			if (!ship.isDestroyed) {
				return false;
			}
		}
		// An empty ship list also reaches this line and counts as all destroyed.
		return true;
	}
	
	private Cell getCell(int i,int j) {
		if (i<0 || i>=nbCols || j<0 || j>=nbRows) return null;
		return cells[i][j];
	}
	
	
	public void drawShip(Ship ship) {
		for (int p=0;p<ship.parts.length;p++) {
			Part part=ship.parts[p];
			
		}
	}
	
	public void draw() {
		for (int s=0;s<ships.size();s++) {
			Ship ship=ships.get(s);
			if (!ship.isDestroyed) {
				drawShip(ship);
			}
		}
	}
	
}
