/*
 * Dots-and-boxes board of nbCols by nbRows cells, indexed cells[col][row]. A click is turned into
 * an edge, and the edge is written into both cells that share it. Each cell it touches is checked
 * for completion, which updates the score and, once the board is full, the winner text. The turn
 * passes only when no box was closed. Rendering puts nodes, boxes and bars on a grid with a pitch
 * of gap+size.
 */
package com.lanlelia.squares;

import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.Scene2D;
import com.lanlelia.squares.screens.SquareScreenGame;

public class Grid
{
    public int nbCols;
    public int nbRows;
    public Cell[][] cells;

    public int posX;
    public int posY;

    public  Grid(int nbCols, int nbRows)
    {
        this.nbCols = nbCols;
        this.nbRows = nbRows;

        // Only allocates the array; reset must run before counting, completion checks or clicks,
        // which read cells without a null check.
        cells = new Cell[nbCols][nbRows];

        // Spacing scales with the screen ratio, but posX and posY do not. With RATIO 1, gap is 64
        // and size 128, so the pitch is 192.
        gap = 64* Scene2D.RATIO ;
        size = 128* Scene2D.RATIO ;

        posX= 400 ;
        posY= 600 ;
    }

    private float gap;
    private float size;

    public static GDXImage img_noeud ;
    public static GDXImage[] img_barre_horizontale;
    public static GDXImage[] img_barre_verticale;
    public static GDXImage[] img_carre;

    public static void initGraphics()
    {
        img_noeud = new GDXImage("kit_square/images/noeud.png");

        img_barre_horizontale = new GDXImage[3];
        img_barre_horizontale[0] = new GDXImage("kit_square/images/barre_horizontale.png");
        img_barre_horizontale[1] = new GDXImage("kit_square/images/barre_horizontale_bleu.png");
        img_barre_horizontale[2] = new GDXImage("kit_square/images/barre_horizontale_rouge.png");

        img_barre_verticale = new GDXImage[3];
        img_barre_verticale[0] = new GDXImage("kit_square/images/barre_verticale.png");
        img_barre_verticale[1] = new GDXImage("kit_square/images/barre_verticale_bleu.png");
        img_barre_verticale[2] = new GDXImage("kit_square/images/barre_verticale_rouge.png");

        img_carre = new GDXImage[3];
        img_carre[0] = new GDXImage("kit_square/images/carre_vide.png");
        img_carre[1] = new GDXImage("kit_square/images/carre_bleu.png");
        img_carre[2] = new GDXImage("kit_square/images/carre_rouge.png");

    }


    /**
     * Direction codes are 0 north, 1 east, 2 south, 3 west. An out-of-range cell or an unknown
     * code gives 0, which reads as an open edge, so edges on the border only check the cell inside
     * the board.
     */
    public int getValue(int i, int j, int dir)
    {
        Cell cell = getCell(i,j);
        if(cell != null)
        {
            switch (dir)
            {
                case 0: return cell.north;
                case 1: return cell.east;
                case 2: return cell.south;
                case 3: return cell.west;
            }
        }
        return 0;
    }

    /**
     * Writes nothing for a cell outside the board. Values are later used as indexes into the
     * three-image arrays, so player must be 0, 1 or 2.
     */
    public void setValue(int player, int i, int j, int dir)
    {
        Cell cell = getCell(i,j);
        if(cell != null)
        {
            switch (dir)
            {
                case 0:  cell.north = player;return;
                case 1:  cell.east = player; return;
                case 2:   cell.south = player; return;
                case 3:  cell.west = player; return;
            }
        }
    }

    public void onClick(int player, float x, float y)
    {
        // Flips the click's y against 720 so it runs the same way as the posY - j*pitch positions
        // used in draw.
        y = 720 - y ;

        // Horizontal edges: nbRows+1 lines of nbCols bars. Edge (i,j) is the south side of cell
        // (i,j-1) and the north side of cell (i,j). With RATIO 1, edge (0,1) spans x 464 to 592
        // and y 344 to 408.
        for(int i = 0 ; i< nbCols ; i++)
            for(int j = 0 ; j<= nbRows ; j++)
                if( x >= posX + i * (gap+size) + gap && x <= posX + i * (gap+size) + gap + size && y <= (posY - j * (gap+size)) && y >= (posY - j * (gap+size)) - gap
                        )
                {
                    int val1 = getValue(i,j-1,2);
                    int val2 = getValue(i,j, 0);

                    if(val1 == 0 && val2 == 0)
                    {
                        setValue(player, i, j-1, 2);
                        setValue(player, i, j, 0);
                        // Both checks are stored before the test so that both run and an edge
                        // closing two boxes credits both.
                        boolean check1 = checkCellEntoure(i,j-1);
                        boolean check2 = checkCellEntoure(i,j);
                        if(check1 == false && check2 == false)
                            SquaresMain.switchPlayer();
                    }

                    // Returns after the first edge hit, even one already taken, so the vertical
                    // scan is skipped.
                    return;
                }
        
        // Vertical edges: nbCols+1 columns of nbRows bars, each a gap wide. Edge (i,j) is the east
        // side of cell (i-1,j) and the west side of cell (i,j).
        for(int i = 0 ; i<= nbCols ; i++)
            for(int j = 0 ; j< nbRows ; j++)
                if( x >= posX + i * (gap+size)  && x <= posX + i * (gap+size) + gap && y <= (posY - j * (gap+size))- gap && y >= (posY - j * (gap+size))- gap - size
                        )
                {
                    int val1 = getValue(i-1,j,1);
                    int val2 = getValue(i,j, 3);
                    if(val1 == 0 && val2 == 0)
                    {
                        setValue(player, i-1, j, 1);
                        setValue(player, i, j, 3);
                        boolean check1 = checkCellEntoure(i-1,j);
                        boolean check2 = checkCellEntoure(i,j);
                        if(check1 == false && check2 == false)
                            SquaresMain.switchPlayer();
                    }

                    return;
                }
    }

    /**
     * Credits a complete cell to the current player. This runs before any player switch, so the
     * player who drew the closing edge gets the box. The scores are then refreshed, and the result
     * text is set if the whole board is full. A null cell gives false.
     */
    private boolean checkCellEntoure(int i, int j)
    {
        Cell cell = getCell(i,j);
        if(cell != null && cell.isComplete())
        {
            cell.winner = SquaresMain.currentPlayer;
            SquareScreenGame.setScore(getNBCellsPlayer1(), getNBCellsPlayer2());

            if(isComplete())
            {
                int winner = getWinner();
                if(winner == 0)
                    SquareScreenGame.txt_winner.setText("MATCH NUL !");
                else
                    SquareScreenGame.txt_winner.setText("THE WINNER IS PLAYER "+ winner);
            }
            return true;
        }
        return false;
    }

    private int getNBCellsPlayer1()
    {
        int nb = 0;
        for(int i = 0 ; i< nbCols ; i++)
            for(int j = 0 ; j< nbRows ; j++)
            {
                Cell cell = cells[i][j];
                if(cell.winner == 1)
                    nb++;
            }
        return nb;
    }

    private int getNBCellsPlayer2()
    {
        int nb = 0;
        for(int i = 0 ; i< nbCols ; i++)
            for(int j = 0 ; j< nbRows ; j++)
            {
                Cell cell = cells[i][j];
                if(cell.winner == 2)
                    nb++;
            }
        return nb;
    }


    private Cell getCell(int i, int j)
    {
        if(i >= 0 && i < nbCols && j>=0 && j<nbRows)
            return cells[i][j];
        return null;
    }

    public boolean isComplete()
    {
        for(int i = 0 ; i< nbCols ; i++)
            for(int j = 0 ; j< nbRows ; j++)
            {
                 Cell cell = cells[i][j];
                if(cell.isComplete() == false)
                    return false;
            }
        return true;
    }

    /**
     * Returns 1 or 2 for the player with more boxes, and 0 on a tie.
     */
    public int getWinner()
    {
        int nbCellsPlayer1 = getNBCellsPlayer1();
        int nbCellsPlayer2 = getNBCellsPlayer2();

        if(nbCellsPlayer1 > nbCellsPlayer2)
            return 1;
        if(nbCellsPlayer1 < nbCellsPlayer2)
            return 2;

        return 0;
    }

    public void drawImage(GDXImage image, float x, float y)
    {
        // Shifts down by the scaled image height so that (x, y) is the image's top-left corner.
        image.draw(x, y -(image.getHeight()* Scene2D.RATIO) );
    }

    public void draw()
    {
        // Draws (nbCols+1) by (nbRows+1) nodes at every pitch corner.
        for(int i = 0 ; i<= nbCols ; i++)
            for(int j = 0 ; j<= nbRows ; j++)
                drawImage(img_noeud, posX + i * (gap+size), posY - j * (gap+size));

        for(int i = 0 ; i< nbCols ; i++)
            for(int j = 0 ; j< nbRows ; j++)
            {
                Cell cell = getCell(i,j);
                if(cell != null)
                {
                    drawImage(img_carre[cell.winner], posX + i * (gap+size) + gap, posY - (j * (gap+size) + gap));
                    // The north bar of cell (i,j) lands at posY - j*pitch, the same place as the
                    // south bar of cell (i,j-1), so a shared edge is drawn twice at one spot.
                    drawImage(img_barre_horizontale[cell.north], posX + i * (gap+size) + gap, posY - j * (gap+size));
                    drawImage(img_barre_horizontale[cell.south], posX + i * (gap+size) + gap, posY - (j * (gap+size) + gap + size));

                    drawImage(img_barre_verticale[cell.west], posX + i * (gap+size) , posY - (j * (gap+size) + gap));
                    drawImage(img_barre_verticale[cell.east], posX + i * (gap+size) + gap + size , posY - (j * (gap+size) + gap));
                }
            }
    }

    /**
     * Replaces every cell with a new empty one, which clears all edges and owners.
     */
    public void reset()
    {
        for(int i = 0 ; i< nbCols ; i++)
            for(int j = 0 ; j< nbRows ; j++)
                cells[i][j] = new Cell(i, j);
    }

}
