/*
 * Holds the chess board's pions indexed [column][row]. The constructor also rebuilds Cell's static
 * table to the same size. init derives drawing sizes from the dimensions, and getState builds a
 * separate copy bound to a GridState.
 */
package com.lanlelia.chess.game;

import com.badlogic.gdx.graphics.Texture;
import com.lanlelia.chess.game.ia.GridState;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.chess.pions.PionFactory;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Scene2D;

/**
 * Objet représentant la grille de jeu.
 */
public class Grid {

	/** Le nombre de case en x et en y **/
	public int cols, rows;
	/**
	 * Indexed [column][row]; a null entry is an empty square.
	 */
	protected Pion[][] pions;

    protected Grid() {
    	
    }
    
    public Grid(int cols,int rows) {    	
        this();
        this.pions=new Pion[cols][rows];
        this.cols=cols;
        this.rows=rows;
        Cell.initCells(cols,rows);
    }
    

    public Pion getPion(int i,int j) {
        // Off-board coordinates return null, the same as an empty square.
        if (i<0|| i>cols-1 || j<0 || j>rows-1) return null;
        return pions[i][j];
    }
    

    public void setPion(int i,int j,Pion pion) {
        // Off-board writes are ignored. A null pion clears the square, and a non-null one gets its
        // coordinates updated to match.
        if (i<0 || i>cols-1 || j<0 || j>rows-1) return;
        if (pion!=null)
        	pion.setCoords(i,j);
        pions[i][j]=pion;
    }
    
    
    public void init() {
    	// The larger dimension fills 1024 base units. An 8x8 board gives 128 per square and ratio
    	// 1.0, while 10x8 gives 102.4 and ratio 0.8.
    	Positions.gridSize=1024f/Math.max(cols,rows);
    	Graphics.ratio=Positions.gridSize/128f;
    }
    

    public void drawCase(Texture tex,int i, int j) {
        // Row 0 is drawn at the top: y is flipped against SCREEN_HEIGHT_BASE in base units, then
        // scaled by RATIO like x and the square size.
        GDXImage.draw(tex,(Positions.gridPos.x+i*Positions.gridSize)*Scene2D.RATIO,
        		(Scene2D.SCREEN_HEIGHT_BASE-(j*Positions.gridSize+Positions.gridPos.y+Positions.gridSize))*Scene2D.RATIO,
        		Positions.gridSize*Scene2D.RATIO,Positions.gridSize*Scene2D.RATIO,1f);
    }
    
    public void draw() {
        for (int i=0;i<cols;i++) {
            for (int j=0;j<rows;j++) {
                Pion pion=getPion(i,j);
                if (pion!=null) {
                	pion.draw();                    
                }                
            }           
        }
    }
    
    /**
     * Clears the pions but keeps the dimensions and the Cell table.
     */
    public void reset() {
        for (int i=0;i<cols;i++) {
            for (int j=0;j<rows;j++) {
                pions[i][j]=null;
            }
        }
    }

    /**
     * Retourne une copie de l'état actuel de la grille 
     */
	public GridState getState() {
		GridState state=new GridState(cols, rows);
        for (int i=0;i<cols;i++) {
            for (int j=0;j<rows;j++) {
            	Pion pion=pions[i][j];
                if (pion!=null) {
                	// Each copy is made for the same player, and its grid is set to the state, not
                	// to this grid.
                	state.pions[i][j]=PionFactory.createPionFrom(pion.player, pion);
                	state.pions[i][j].grid=state;
                }
            }
        }
		return state;
	}	
}
