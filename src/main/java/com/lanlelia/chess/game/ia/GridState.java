/*
 * Grid copies used for look-ahead: the copying constructor rebuilds every piece of the source with
 * PionFactory, points each copy at the new grid so later moves act on it, then applies the given
 * move to the copy found at the moving piece's coordinates. A CaseOccupeException from that move
 * is printed and construction still completes, so the state exists even when the move fails.
 */
package com.lanlelia.chess.game.ia;

import com.lanlelia.chess.game.Coup;
import com.lanlelia.chess.game.Grid;
import com.lanlelia.chess.game.exceptions.CaseOccupeException;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.chess.pions.PionFactory;

public class GridState extends Grid{

	public GridState() {
		super();
	}
	
	public GridState(int cols, int rows) {
		super(cols, rows);
	}
	
	public GridState(GridState grid, Coup coup) {
		super(grid.cols, grid.rows);
		for (int i=0; i< cols; i++ ) {
			for (int j=0; j< rows; j++ ) {
				Pion pion = grid.pions[i][j];
				if (pion!=null) {
					try {
						this.pions[i][j] = PionFactory.createPionFrom(pion.player, pion);
						this.pions[i][j].grid = this;
					}
					catch (NullPointerException e) {
						System.out.println();
					}
				}
			}
		}
		
		try {
			this.pions[coup.pion.i][coup.pion.j].moveTo(coup.dest.i, coup.dest.j);
		} catch (CaseOccupeException e) {
			e.printStackTrace();
		}
		
		
	}

}
