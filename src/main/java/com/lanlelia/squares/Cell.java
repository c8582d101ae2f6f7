/*
 * One box of the grid. Each side holds the number of the player who drew it, or 0 while it is
 * still open.
 */
package com.lanlelia.squares;

public class Cell
{
    public int i;
    public int j;

    public int west;
    public int east;
    public int north;
    public int south;

    public int winner;

    public Cell(int i, int j) {
        this.i = i;
        this.j = j;

        this.west = 0;
        this.east = 0;
        this.north = 0;
        this.south = 0;
        this.winner=0;
    }

    /**
     * True once all four sides are nonzero, whoever drew them.
     */
    public boolean isComplete()
    {
        if(west!=0 && east != 0 && north!=0 && south!=0)
            return true;
        return false;
    }

}
