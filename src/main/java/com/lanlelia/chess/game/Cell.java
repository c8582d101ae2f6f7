/*
 * Keeps one static table of shared Cell instances, built by initCells, which chess Grid's
 * constructor calls. get returns the shared instance, or null off the board. The neighbour methods
 * collect in-board cells from that table, so initCells must have run first.
 */
package com.lanlelia.chess.game;

import com.badlogic.gdx.utils.Array;

public class Cell {

	public int i,j;

	private static int nbRows;
	private static int nbCols;

	private static Cell[][] cells;

	public Cell(int i, int j) {
		this.i=i;
		this.j=j;
	}

	public static void initCells(int cols,int rows) {
		nbCols=cols;
		nbRows=rows;
		cells=new Cell[nbCols][nbRows];
		for (int i=0;i<nbCols;i++) {
			for (int j=0;j<nbRows;j++) {
				cells[i][j]=new Cell(i, j);
			}
		}
	}


	/**
	 * Skips off-board (null) cells. The identity check with true works because every cell comes
	 * from the shared table.
	 */
	private void addCell(Array<Cell> list,Cell cell) {
		if (cell!=null && !list.contains(cell, true))
			list.add(cell);
	}

	/**
	 * Retourne la liste des 8 cases autour de celle-ci 
	 */
	public Array<Cell> getCellsAround() {
		// Walks the eight neighbours clockwise in i/j terms, starting at (i+1,j). On an 8x8 board,
		// the corner (0,0) yields only (1,0), (0,1) and (1,1).
		Array<Cell> cells=new Array<Cell>();
		addCell(cells,get(i+1, j));
		addCell(cells,get(i+1, j-1));
		addCell(cells,get(i, j-1));
		addCell(cells,get(i-1, j-1));
		addCell(cells,get(i-1, j));
		addCell(cells,get(i-1, j+1));
		addCell(cells,get(i, j+1));
		addCell(cells,get(i+1, j+1));
		return cells;
	}

	/**
	 * Retourne une liste de 16 cases autour avec un rayon de 2
	 */
	public Array<Cell> getCellsAroundRayon2() {
		// Collects the border of the 5x5 square centred here: 16 cells in the middle of the board,
		// fewer near an edge.
		Array<Cell> cells=new Array<Cell>();
		addCell(cells,get(i,j+2));
		addCell(cells,get(i+1,j+2));
		addCell(cells,get(i+2,j+2));
		addCell(cells,get(i+2,j+1));
		addCell(cells,get(i+2,j));
		addCell(cells,get(i+2,j-1));
		addCell(cells,get(i+2,j-2));
		addCell(cells,get(i+1,j-2));
		addCell(cells,get(i,j-2));
		addCell(cells,get(i-1,j-2));
		addCell(cells,get(i-2,j-2));
		addCell(cells,get(i-2,j-1));
		addCell(cells,get(i-2,j));
		addCell(cells,get(i-2,j+1));
		addCell(cells,get(i-2,j+2));
		addCell(cells,get(i-1,j+2));
		return cells;
	}

	public static Cell get(int i, int j) {
		if (i<0 || i >= nbCols || j<0 || j>= nbRows)
			return null;
		return cells[i][j];
	}

	/**
	 * Compares coordinates only, so two cells with equal i and j match even if they are different
	 * objects.
	 */
	public boolean equals(Cell cell) {
		if (this.i==cell.i && this.j==cell.j)
			return true;
		return false;
	}

	@Override
	public String toString() {
		// Formats as <i,j>, for example <3,4>.
		return "<"+i+","+j+">";
	}

}
