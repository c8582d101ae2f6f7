/*
 * Base class for a game piece on the grid. It keeps the piece's coordinates, owner, type and
 * image, and works out where the piece may go. setAvailableCellsSuper clears the four cell lists,
 * lets the subclass fill them through setAvailableCells, then turns occupied cells into captures
 * or drops them. canMoveTo, canMoveAndTake, drawDeplacement and moveTo read those lists, so they
 * reflect the board only as of the last call to it. The ray helpers walk each direction from a
 * start cell and stop before the first friendly piece or just after the first enemy.
 */
package com.lanlelia.chess.pions;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.Cell;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.Coup;
import com.lanlelia.chess.game.Grid;
import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.game.exceptions.CaseOccupeException;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.utils.BattleGraphics;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.gamelib.DrawableObject;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Position;
import com.lanlelia.gamelib.Scene2D;

public abstract class Pion extends DrawableObject implements Comparable
{

	/**
	 * The order of the constants matters because ordinal() indexes the image arrays in
	 * PionFactory. Each constant needs a lower-case png in both colour folders and a case in
	 * createPion, which otherwise leaves the piece null.
	 */
	public static enum Type
	{
		OEUF, ROI, FEU, EAU, AIR;
	}

	/**
	 * i is checked against grid.cols and j against grid.rows throughout, so i is the column and j
	 * the row.
	 */
	public int i;
	public int j;

	/**
	 * Because these fields are transient, Java serialization keeps only i, j and type. After
	 * deserialization grid, player and image are null and must be set again before any method
	 * reads them.
	 */
	public transient Grid grid;
	public transient Player player;
	public Type type;

	public transient GDXImage image;
	private transient float alpha;

	/**
	 * setAvailableCellsSuper rebuilds these lists: empty reachable cells, capture cells, cells
	 * that cost a joker, and captures that cost a joker.
	 */
	public transient Array<Cell> cellsVoid;
	public transient Array<Cell> cellsTake;
	public transient Array<Cell> cellsJoker;
	public transient Array<Cell> cellsTakeJoker;

	/**
	 * This constructor leaves the four cell lists null, so clearCells and setAvailableCellsSuper
	 * cannot run on a piece built this way.
	 */
	public Pion(Type type)
	{
		this.type = type;
	}

	public Pion()
	{
		cellsVoid = new Array<Cell>();
		cellsTake = new Array<Cell>();
		cellsJoker = new Array<Cell>();
		cellsTakeJoker = new Array<Cell>();
	}

	/**
	 * Needs a non-null player whose color is set and needs PionFactory.initImages already run,
	 * since setImage reads both. grid is not set here; PionFactory assigns it.
	 */
	public Pion(Player player, Type type)
	{
		this();
		this.type = type;
		this.player = player;
		setImage();
	}

	public int getI()
	{
		return i;
	}

	public void setI(int i)
	{
		this.i = i;
	}

	public int getJ()
	{
		return j;
	}

	public void setJ(int j)
	{
		this.j = j;
	}

	public Type getType()
	{
		return type;
	}

	public void setType(Type type)
	{
		this.type = type;
	}

	/**
	 * Unlike setI and setJ, this also moves the drawable to the matching screen position, so
	 * rendering follows the logical cell.
	 */
	public void setCoords(int i, int j)
	{
		this.i = i;
		this.j = j;
		BattleGraphics.setGridPosition(this, i, j);
	}

	public void setImage()
	{
		// Only WHITE (blue set) and BLACK (red set) are mapped; any other color keeps the previous
		// image, which is null on a new piece.
		if (player.color == PlayerColor.WHITE)
			image = PionFactory.imagesPionsBlue[type.ordinal()];
		else if (player.color == PlayerColor.BLACK)
			image = PionFactory.imagesPionsRed[type.ordinal()];

		alpha = 1;
	}

	@Override
	public Position getPositionScale()
	{
		positionScaled.x = getPosition().x * Scene2D.RATIO;
		// Flips y from top-down to bottom-up and subtracts the scaled image height so the image's
		// top edge lands at the logical y. Example with SCREEN_HEIGHT_BASE 800, y 100, image
		// height 64 and both ratios 1: (800 - 100 - 64) * 1 = 636.
		positionScaled.y = (Scene2D.SCREEN_HEIGHT_BASE - getPosition().y - image.getHeight() * Graphics.ratio) * Scene2D.RATIO;
		return positionScaled;
	}

	protected void clearCells()
	{
		cellsVoid.clear();
		cellsTake.clear();
		cellsJoker.clear();
		cellsTakeJoker.clear();
	}

	protected Array<Cell> getAvailableCellsDirections()
	{
		// Any other direction mode returns null, which callers must handle.
		if (player.directions == Player.Directions.DIAGONALES)
		{
			return getAvailableCellsDiagonale(i, j);
		} else if (player.directions == Player.Directions.LIGNES_COLONNES)
		{
			return getAvailableCellsLignesColonnes(i, j);
		}
		return null;
	}

	protected boolean canAddCell(int i, int j)
	{

		// A cell is reachable when it is empty or held by an opponent; a friendly piece, including
		// this one, blocks it.
		Pion pion = grid.getPion(i, j);
		if (pion == null || isEnnemy(pion))
		{
			return true;
		} else
			return false;
	}

	/**
	 * Retourne les cellules en diagonale, limitées à nbCases cases dans chaque direction
	 */
	public Array<Cell> getAvailableCellsDiagonale(int i, int j, int nbCases)
	{
		Array<Cell> result = new Array<Cell>();
		int ti, tj;

		// Each loop walks one diagonal ray for at most nbCases steps, clamped to the grid by
		// limit, limit_i and limit_j. Example from (3,3) with nbCases 2 on an empty 8x8 grid: the
		// first ray gives (4,4) and (5,5).
		for (ti = i + 1, tj = j + 1; ti <= limit_i(i + nbCases) && tj <= limit_j(j + nbCases) && canAddCell(ti, tj); ti++, tj++)
		{
			result.add(Cell.get(ti, tj));

			if (isEnnemy(ti, tj))
				break;

		}
		for (ti = i - 1, tj = j + 1; ti >= limit(i - nbCases) && tj <= limit_j(j + nbCases) && canAddCell(ti, tj); ti--, tj++)
		{
			result.add(Cell.get(ti, tj));

			if (isEnnemy(ti, tj))
				break;
		}
		for (ti = i - 1, tj = j - 1; ti >= limit(i - nbCases) && tj >= limit(j - nbCases) && canAddCell(ti, tj); ti--, tj--)
		{
			result.add(Cell.get(ti, tj));

			if (isEnnemy(ti, tj))
				break;

		}
		for (ti = i + 1, tj = j - 1; ti <= limit_i(i + nbCases) && tj >= limit(j - nbCases) && canAddCell(ti, tj); ti++, tj--)
		{
			result.add(Cell.get(ti, tj));

			if (isEnnemy(ti, tj))
				break;
		}

		return result;
	}

	/**
	 * Renvoi 0 si c < 0
	 */
	private int limit(int c)
	{
		if (c < 0)
			return 0;
		else
			return c;
	}

	/**
	 * Renvoi grid.cols-1 si ci >= grid.cols - 1 Ne s'occupe pas si c < 0
	 */
	private int limit_i(int ci)
	{
		// Clamps to the last column index. With 8 columns, ci 10 gives 7.
		if (ci >= grid.cols - 1)
			return grid.cols - 1;
		else
			return ci;
	}

	private int limit_j(int cj)
	{
		if (cj >= grid.rows - 1)
			return grid.rows - 1;
		else
			return cj;
	}

	/**
	 * Retourne les cellules où peut aller le pion en diagonale
	 */
	public Array<Cell> getAvailableCellsDiagonale(int i, int j)
	{
		Array<Cell> result = new Array<Cell>();
		int ti, tj;

		// Same four rays and stop rules as the bounded version, but each runs to the grid edge.
		for (ti = i + 1, tj = j + 1; ti < grid.cols && tj < grid.rows && canAddCell(ti, tj); ti++, tj++)
		{
			result.add(Cell.get(ti, tj));

			if (isEnnemy(ti, tj))
				break;

		}
		for (ti = i - 1, tj = j + 1; ti >= 0 && tj < grid.rows && canAddCell(ti, tj); ti--, tj++)
		{
			result.add(Cell.get(ti, tj));

			if (isEnnemy(ti, tj))
				break;
		}
		for (ti = i - 1, tj = j - 1; ti >= 0 && tj >= 0 && canAddCell(ti, tj); ti--, tj--)
		{
			result.add(Cell.get(ti, tj));

			if (isEnnemy(ti, tj))
				break;

		}
		for (ti = i + 1, tj = j - 1; ti < grid.cols && tj >= 0 && canAddCell(ti, tj); ti++, tj--)
		{
			result.add(Cell.get(ti, tj));

			if (isEnnemy(ti, tj))
				break;
		}

		return result;
	}

	public Array<Cell> getAvailableCellsLignesColonnes(int i, int j, int nbCases)
	{
		Array<Cell> result = new Array<Cell>();

		// Scans j+ and j- along the column, then i+ and i- along the row, each for at most nbCases
		// cells; the order only affects the order of the result.
		for (int r = j + 1; r <= limit_j(j + nbCases) && canAddCell(i, r); r++)
		{
			result.add(Cell.get(i, r));

			if (isEnnemy(i, r))
				break;
		}

		for (int r = j - 1; r >= limit(j - nbCases) && canAddCell(i, r); r--)
		{
			result.add(Cell.get(i, r));

			if (isEnnemy(i, r))
				break;
		}

		for (int c = i + 1; c <= limit_i(i + nbCases) && canAddCell(c, j); c++)
		{
			result.add(Cell.get(c, j));

			if (isEnnemy(c, j))
				break;
		}

		for (int c = i - 1; c >= limit(i - nbCases) && canAddCell(c, j); c--)
		{
			result.add(Cell.get(c, j));

			if (isEnnemy(c, j))
				break;
		}

		return result;
	}

	/**
	 * Retourne les cellules où peut aller le pion en lignes et colonnes
	 */
	public Array<Cell> getAvailableCellsLignesColonnes(int i, int j)
	{
		Array<Cell> result = new Array<Cell>();

		for (int r = j + 1; r < grid.rows && canAddCell(i, r); r++)
		{
			result.add(Cell.get(i, r));

			if (isEnnemy(i, r))
				break;
		}

		for (int r = j - 1; r >= 0 && canAddCell(i, r); r--)
		{
			result.add(Cell.get(i, r));

			if (isEnnemy(i, r))
				break;
		}

		for (int c = i + 1; c < grid.cols && canAddCell(c, j); c++)
		{
			result.add(Cell.get(c, j));

			if (isEnnemy(c, j))
				break;
		}

		for (int c = i - 1; c >= 0 && canAddCell(c, j); c--)
		{
			result.add(Cell.get(c, j));

			if (isEnnemy(c, j))
				break;
		}

		return result;
	}

	/**
	 * Ajoute une cellule si elle est non null et pas déjà dans la liste
	 */
	public void addCell(Array<Cell> list, Cell cell)
	{
		addCell(cell, list);
	}

	/**
	 * contains(cell, true) compares by identity, so duplicates are caught only when Cell.get
	 * returns the same instance for the same coordinates.
	 */
	public void addCell(Cell cell, Array<Cell> list)
	{
		if (cell == null)
			return;
		if (!list.contains(cell, true))
			list.add(cell);
	}

	public abstract boolean canTake(Pion pion);

	public boolean canBeTakenBy(Pion pion)
	{
		return true;
	}

	/**
	 * Remplit les cases disponibles en cherchant les prises dans la grille donnée
	 */
	public void setAvailableCellsSuper(Grid grid)
	{
		// Looks pieces up in the passed grid rather than the field and only adds capturable
		// opponent cells to cellsTake. It removes nothing and skips the move-count condition.
		clearCells();

		setAvailableCells();

		for (Cell cell : getTotalCells())
		{

			Pion pion = grid.getPion(cell.i, cell.j);

			if (pion != null && pion.player != player)
			{
				if (canTake(pion))
					cellsTake.add(cell);
			}
		}

	}

	/**
	 * Remplit les cases où peut se rendre le pion
	 */
	public void setAvailableCellsSuper()
	{
		clearCells();

		setAvailableCells();

		// Iterating over a fresh copy lets the loop remove from cellsVoid and cellsJoker without
		// disturbing the iteration.
		Array<Cell> totalCells = getTotalCells();

		for (Cell cell : totalCells)
		{

			Pion pion = grid.getPion(cell.i, cell.j);

			if (pion != null)
			{
				if (pion.player != player)
				{

					boolean condition = false;

					// Outside debug mode an opponent piece becomes capturable only after that
					// opponent has played more than 6 moves. With nbCoupsJoues 6 the cell is
					// dropped; with 7 it becomes a capture.
					if (ChessGame.isDebug)
						condition = true;
					else
						condition = pion.player.nbCoupsJoues > 6;

					if (condition)
					{
						if (canTake(pion))
						{
							// A capture reached through a joker cell keeps its joker cost.
							if (cellsJoker.contains(cell, true))
								cellsTakeJoker.add(cell);
							else
								cellsTake.add(cell);
						}
					}
					// Opponent cells leave the plain lists whether or not they were capturable, so
					// the lists offer an occupied cell only as a capture.
					cellsVoid.removeValue(cell, true);
					cellsJoker.removeValue(cell, true);
				} else
				{
					// The piece's own cell is kept, while any other friendly piece blocks its
					// cell.
					if (pion != this)
					{
						cellsVoid.removeValue(cell, true);
						cellsJoker.removeValue(cell, true);
					}
				}

			}

		}

	}

	/**
	 * Builds a new array on each call in the order void, take, joker, take-joker; a cell held in
	 * two lists appears twice.
	 */
	public Array<Cell> getTotalCells()
	{
		Array<Cell> totalCells = new Array<Cell>();

		totalCells.addAll(cellsVoid);
		totalCells.addAll(cellsTake);
		totalCells.addAll(cellsJoker);
		totalCells.addAll(cellsTakeJoker);

		return totalCells;
	}

	/**
	 * Rempli la liste des cases vides, des cases de prise, des cases vides contenant des jokers, et des cases de prise contenant des jokers
	 */
	public void setAvailableCells()
	{

	}

	/**
	 * Manhattan distance, e.g. from (2,3) to (5,1) it is 3 + 2 = 5.
	 */
	public int distance(int i1, int j1)
	{
		return Math.abs(this.i - i1) + Math.abs(this.j - j1);
	}

	public boolean isAllie(Pion pion)
	{
		if (pion == null || pion.player != player)
			return false;
		else
			return true;
	}

	public boolean isAllie(int i, int j)
	{
		Pion pion = grid.getPion(i, j);
		return isAllie(pion);
	}

	public boolean isEnnemy(Pion pion)
	{
		if (pion == null || pion.player == player)
			return false;
		else
			return true;
	}

	public boolean isEnnemy(int i, int j)
	{
		Pion pion = grid.getPion(i, j);
		return isEnnemy(pion);
	}

	public boolean canMoveTo(int i, int j)
	{
		for (Cell cell : getTotalCells())
			if (cell.i == i && cell.j == j)
				return true;
		return false;
	}

	public void moveTo(int i, int j) throws CaseOccupeException
	{
		// Only a friendly destination is refused, including the piece's own cell. The move lists
		// are not consulted, so legality is up to the caller, e.g. through canMoveTo.
		Pion destPion = grid.getPion(i, j);

		if (destPion != null && destPion.player == player)
			throw new CaseOccupeException(new Coup(this, Cell.get(i, j)));

		// The origin is cleared before the capture is resolved and the piece is placed, so onEat
		// sees the mover already off its old cell.
		grid.setPion(this.i, this.j, null);

		if (grid.getPion(i, j) != null)
			GameRules.onEat(this, grid.getPion(i, j));

		grid.setPion(i, j, this);

		Cell cell = Cell.get(i, j);

		// One joker is charged when the destination was offered as a joker cell or joker capture.
		// The check uses identity, so it relies on Cell.get returning shared instances.
		if (cellsJoker.contains(cell, true))
			player.perdJoker(1);
		else if (cellsTakeJoker.contains(cell, true))
			player.perdJoker(1);

		player.mustNotChangeTurn = false;
		// This counter feeds the more-than-6-moves capture condition in the opponent's
		// setAvailableCellsSuper.
		player.nbCoupsJoues++;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof Pion)
		{
			Pion pion = (Pion) obj;
			if (this.i == pion.i && this.j == pion.j && this.type == pion.type && this.player.equals(pion.player))
				return true;
			else
				return false;
		} else
			return false;
	}

	public abstract int getValue();

	@Override
	public int compareTo(Object o)
	{
		Pion pion = (Pion) o;
		// Sorts by getValue in ascending order; a value-5 piece compared with a value-3 one gives
		// 2.
		return this.getValue() - pion.getValue();
	}

	public boolean canMoveAndTake(Pion pion)
	{
		for (Cell cell : cellsTake)
			if (cell.i == pion.i && cell.j == pion.j)
				return true;

		for (Cell cell : cellsTakeJoker)
			if (cell.i == pion.i && cell.j == pion.j)
				return true;

		return false;
	}

	public void onEatenBy(Player opponnent)
	{
	}

	@Override
	public void draw()
	{
		if (!isVisible())
			return;

		Position position = getPositionScale();

		player.imageFond.draw(position.x, position.y, Positions.gridSize, Positions.gridSize);
		image.setAlpha(alpha);
		image.draw(position.x, position.y, Positions.gridSize, Positions.gridSize);
	}

	public void drawDeplacement()
	{
		// Lists are painted in order (green, red, yellow, orange), so a cell held in several lists
		// shows the later colour.
		for (Cell cell : cellsVoid)
			grid.drawCase(BattleGraphics.tex_green, cell.i, cell.j);

		for (Cell cell : cellsTake)
			grid.drawCase(BattleGraphics.tex_red, cell.i, cell.j);

		for (Cell cell : cellsJoker)
			grid.drawCase(BattleGraphics.tex_yellow, cell.i, cell.j);

		for (Cell cell : cellsTakeJoker)
			grid.drawCase(BattleGraphics.tex_orange, cell.i, cell.j);

	}

	@Override
	public String toString()
	{
		return type + " : <" + i + ", " + j + ">";
	}
}
