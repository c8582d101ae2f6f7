/*
 * Holds a cols-by-rows board of numeric cells and drawable tiles and plays 2048 on it: random
 * spawns, four sweeps that slide and merge, a test for any remaining move, and rendering. values
 * and objectsToDraw are both indexed [column][row]. casesPossibles lists free cells encoded as row
 * * cols + column; pop takes entries from it and update rebuilds it. Each sweep calls move per
 * tile, which changes values, the tile object and the flags hasMoved, hasFusion, hasSteped and
 * has2048. update() then refreshes the free list and clears hasMoved.
 */
package com.lanlelia.dmqhbattle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.dmqhbattle.dalles.Dalle;
import com.lanlelia.dmqhbattle.dalles.DalleFactory;
import com.lanlelia.dmqhbattle.dalles.GridObject;
import com.lanlelia.dmqhbattle.dalles.GridValue;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.MathUtils;
import com.lanlelia.gamelib.Scene2D;

import java.util.ArrayList;

public class GridDmqh {
	public static enum Direction {
		LEFT, RIGHT, UP, DOWN
	}

	public float ratio = 1f;
	public GridValue[][] values;
	public GridObject[][] objectsToDraw;

	public int rows;
	public int cols;
	public ArrayList<Integer> casesPossibles = new ArrayList<Integer>();
	public boolean hasMoved = false;
	public boolean hasFusion = false;
	public boolean hasSteped = false;
	public boolean has2048 = false;
	/**
	 * The cell pitch used by the click methods; draw uses Positions.gridSizePlusGap instead.
	 */
	public int sizePlusGap = 0;
	public int positionX = 0, positionY = 0;
	protected Texture dalleFond;
	public Direction direction;
	/**
	 * The cell made by the latest merge in the current sweep, or -1 when there is none; an equal
	 * tile stops next to it instead of merging twice in one move.
	 */
	protected int i_fusion = -1, j_fusion = -1;
	public int highestValue = 0;

	public GridDmqh(int cols, int rows) {
		this.cols = cols;
		this.rows = rows;
		values = new GridValue[cols][rows];
		objectsToDraw = new GridObject[cols][rows];
		// Creating a Texture needs libGDX's graphics context, so a grid can only be built once the
		// application is running.
		dalleFond = new Texture(Gdx.files.internal("kit/game/grille/dalle.png"));
		for (int i = 0; i < cols; i++)
			for (int j = 0; j < rows; j++) {
				// Every cell gets its own GridValue, so reads inside the board never meet null.
				values[i][j] = new GridValue();
			}
	}

	/**
	 * Each pop removes its index before spawning, so the two starting tiles land on different
	 * cells; update() then rebuilds the list from the cells still at 0.
	 */
	public void init() {
		for (int i = 0; i < cols * rows; i++) {
			casesPossibles.add(i);
		}
		this.pop();
		this.pop();
		update();
	}

	public void pop(int i, int j, int value) {
		Dalle dalle = DalleFactory.create(this, i, j, value);
		dalle.pop();
		if (value > highestValue) {
			highestValue = value;
			this.setStep();
		}
	}

	/**
	 * Decoding matches update's encoding: with cols 4, index 6 gives column 6 % 4 = 2 and row 6 /
	 * 4 = 1. With no free cell the call does nothing.
	 */
	public void pop(int number) {
		if (casesPossibles.size() > 0) {
			int rand = MathUtils.randomInt(0, casesPossibles.size() - 1);
			int indice = casesPossibles.get(rand);
			casesPossibles.remove(rand);
			pop(indice % cols, indice / cols, number);
		}
	}

	/**
	 * Picks a free cell the same way as pop(int); a random draw above 50 gives a 2, any other draw
	 * a 4.
	 */
	public void pop() {
		if (casesPossibles.size() > 0) {
			int rand = MathUtils.randomInt(0, casesPossibles.size() - 1);
			int indice = casesPossibles.get(rand);
			casesPossibles.remove(rand);

			int random = MathUtils.randomInt(0, 100);
			if (random > 50) {
				pop(indice % cols, indice / cols, 2);
			} else {
				pop(indice % cols, indice / cols, 4);
			}
		}
	}

	/**
	 * Cells outside the board read as 0, and the sweeps rely on this: their walk toward an edge
	 * treats the outside as empty and ends at -1 or at cols or rows.
	 */
	public int getValue(int i, int j) {
		if (i >= 0 && i <= cols - 1 && j >= 0 && j <= rows - 1)
			return values[i][j].getValue();
		else
			return 0;
	}

	public void setValue(int i, int j, int k) {
		if (i >= 0 && i <= cols - 1 && j >= 0 && j <= rows - 1)
			values[i][j].setValue(k);
	}

	public GridObject getDalle(int i, int j) {
		if (i >= 0 && i <= cols - 1 && j >= 0 && j <= rows - 1)
			return objectsToDraw[i][j];
		else
			return null;
	}

	public void setDalle(int i, int j, GridObject dalle) {
		if (i >= 0 && i <= cols - 1 && j >= 0 && j <= rows - 1)
			objectsToDraw[i][j] = dalle;
	}

	/**
	 * The tile object moves, and hasMoved is set, only when a dalle exists at the source; values
	 * change either way. An empty target reads 0, never equals a positive x, and just receives x,
	 * while an equal target doubles: 8 onto 8 gives 16 and records the fusion cell.
	 */
	public void move(GridObject dalle, int x_i, int x_j, int y_i, int y_j) {
		if (dalle != null) {
			dalle.move(x_i, x_j, y_i, y_j);
			hasMoved = true;
		}
		int x = getValue(x_i, x_j);
		int y = getValue(y_i, y_j);
		setValue(x_i, x_j, 0);
		if (x == y) {
			setValue(y_i, y_j, x * 2);
			if (x * 2 > highestValue) {
				highestValue = x * 2;
				this.setStep();
				hasSteped = true;
			}
			// Only a merge to exactly 2048 sets the flag; 2048 onto 2048 gives 4096 and does not.
			if (x * 2 == 2048)
				has2048 = true;
			i_fusion = y_i;
			j_fusion = y_j;
			hasFusion = true;
			onFusion();
		} else {
			setValue(y_i, y_j, x);
		}
	}

	public void onFusion() {

	}

	public void setStep() {

	}

	/**
	 * Example for row [2,0,2,4]: i = 2 walks c to 1, finds 2 at column 0 and merges there, giving
	 * [4,0,0,4] with fusion at 0. Then i = 3 walks c to 1 and finds 4 at column 0, but that cell
	 * already merged, so the tile stops at column 1, giving [4,4,0,0].
	 */
	public void moveLeft() {
		for (int j = 0; j < rows; j++) {
			for (int i = 1; i < cols; i++) {
				int x = getValue(i, j);
				if (x > 0) {
					GridObject dalle = getDalle(i, j);
					int c = i;
					while (c >= 0 && getValue(c - 1, j) == 0) {
						c--;
					}
					if (c == -1) {
						// déplacer vers l'extrémité gauche
						move(dalle, i, j, 0, j);
					} else if (getValue(c - 1, j) > 0) {
						// autre dalle on regarde la collision
						if (getValue(c - 1, j) == x) {
							if (!isFusion(c - 1, j))
								move(dalle, i, j, c - 1, j);
							else
								// pas de collision on se positionne juste
								move(dalle, i, j, c, j);
						} else {
							// Against a different value, the tile moves only when at least one
							// empty cell lay between it and the blocker.
							if (c < i)
								move(dalle, i, j, c, j);
						}
					}
				}
			}
		}
		// The fusion marker is cleared only after every row; a merge in an earlier row has another
		// j, so it cannot match.
		direction = Direction.LEFT;
		i_fusion = -1;
		j_fusion = -1;
	}

	/**
	 * Scanning from cols - 2 down to 0 settles tiles near the right edge first; c reaching cols
	 * means nothing blocks, so the tile goes to cols - 1.
	 */
	public void moveRight() {
		for (int j = 0; j < rows; j++) {
			for (int i = cols - 2; i >= 0; i--) {
				int x = getValue(i, j);
				if (x > 0) {
					GridObject dalle = getDalle(i, j);
					int c = i;
					while (c < cols && getValue(c + 1, j) == 0) {
						c++;
					}
					if (c == cols) {
						// déplacer vers l'extrémité droite
						move(dalle, i, j, cols - 1, j);
					} else if (getValue(c + 1, j) > 0) {
						// autre dalle on regarde la collision
						if (getValue(c + 1, j) == x) {
							if (!isFusion(c + 1, j))
								move(dalle, i, j, c + 1, j);
							else
								// pas de collision on se positionne juste
								move(dalle, i, j, c, j);
						} else {
							if (c > i)
								move(dalle, i, j, c, j);
						}
					}
				}
			}
		}
		direction = Direction.RIGHT;
		i_fusion = -1;
		j_fusion = -1;
	}

	/**
	 * Both coordinates must match the recorded merge; -1 means nothing has merged yet in this
	 * sweep.
	 */
	protected boolean isFusion(int i, int j) {
		if (i_fusion != -1 && j_fusion != -1 && i == i_fusion && j == j_fusion)
			return true;
		else
			return false;
	}

	/**
	 * Same rules as moveLeft, with columns outer and rows scanned from 1 downward; r reaching -1
	 * sends the tile to row 0.
	 */
	public void moveUp() {
		for (int i = 0; i < cols; i++) {
			for (int j = 1; j < rows; j++) {
				int x = getValue(i, j);
				if (x > 0) {
					GridObject dalle = getDalle(i, j);
					int r = j;
					while (r >= 0 && getValue(i, r - 1) == 0) {
						r--;
					}
					if (r == -1) {
						// déplacer vers l'extrémité haut
						move(dalle, i, j, i, 0);
					} else if (getValue(i, r - 1) > 0) {
						// autre dalle on regarde la collision
						if (getValue(i, r - 1) == x) {
							if (!isFusion(i, r - 1))
								move(dalle, i, j, i, r - 1);
							else
								// pas de collision on se positionne juste
								move(dalle, i, j, i, r);
						} else {
							if (r < j)
								move(dalle, i, j, i, r);
						}

					}

				}
			}
		}
		direction = Direction.UP;
		i_fusion = -1;
		j_fusion = -1;
	}

	/**
	 * Rows are scanned from rows - 2 back to 0, so the tiles nearest the bottom settle first; r
	 * reaching rows sends a tile to rows - 1.
	 */
	public void moveDown() {
		for (int i = 0; i < cols; i++) {
			for (int j = rows - 2; j >= 0; j--) {
				int x = getValue(i, j);
				if (x > 0) {
					GridObject dalle = getDalle(i, j);
					int r = j;
					while (r < rows && getValue(i, r + 1) == 0) {
						r++;
					}
					if (r == rows) {
						// déplacer vers l'extrémité bas
						move(dalle, i, j, i, rows - 1);
					} else if (getValue(i, r + 1) > 0) {
						// autre dalle on regarde la collision
						if (getValue(i, r + 1) == x) {
							if (!isFusion(i, r + 1))
								move(dalle, i, j, i, r + 1);
							else
								// pas de collision on se positionne juste
								move(dalle, i, j, i, r);
						} else {
							if (r > j)
								move(dalle, i, j, i, r);
						}

					}

				}
			}
		}
		direction = Direction.DOWN;
		i_fusion = -1;
		j_fusion = -1;
	}

	/**
	 * Forwards dt to each tile on the board, row by row.
	 */
	public void logic(float dt) {

		for (int j = 0; j < rows; j++) {
			for (int i = 0; i < cols; i++) {
				GridObject dalle = getDalle(i, j);
				if (dalle != null)
					dalle.logic(dt);

			}
		}
	}

	public void print() {
		for (int j = 0; j < rows; j++) {
			for (int i = 0; i < cols; i++) {
				System.out.print(getValue(i, j) + ",");
			}
			System.out.println();
		}
		System.out.println("------------------");
	}

	/**
	 * Because update() clears hasMoved, the free list is rebuilt at most once per move even if
	 * this is called again.
	 */
	public void updateAfterMove() {
		if (hasMoved)
			update();
	}

	/**
	 * Scans by column but stores row * cols + column, the encoding pop decodes; with cols 4, a
	 * free cell at column 1, row 2 is stored as 9.
	 */
	public void update() {
		casesPossibles.clear();
		for (int i = 0; i < cols; i++) {
			for (int j = 0; j < rows; j++) {
				if (getValue(i, j) == 0) {
					casesPossibles.add(j * cols + i);
				}
			}
		}
		hasMoved = false;
	}

	/**
	 * A move is left while a cell is free or two neighbours hold the same value.
	 */
	public boolean canMove() {
		// Checking only the right and lower neighbour of each cell covers every adjacent pair
		// once.
		for (int i = 0; i < cols; i++)
			for (int j = 0; j < rows; j++)
				if (getValue(i, j) == 0 || (i < cols - 1 && getValue(i + 1, j) == getValue(i, j))
						|| (j < rows - 1 && getValue(i, j + 1) == getValue(i, j)))
					return true;
		return false;
	}

	public void draw() {
		for (int i = 0; i < cols; i++) {
			for (int j = 0; j < rows; j++) {
				// The y axis is flipped. With gridSizePlusGap 100, ratio 1 and positionY 0, row 0 starts 100
				// below the base height and reaches the top.
				GDXImage.draw(dalleFond,
						(positionX + Positions.gridSizePlusGap * i) * ratio
								* Scene2D.RATIO,
						(Scene2D.SCREEN_HEIGHT_BASE - ((j + 1)
								* Positions.gridSizePlusGap + positionY) * ratio)
								* Scene2D.RATIO, Positions.gridSizePlusGap
								* ratio * Scene2D.RATIO,
						Positions.gridSizePlusGap * ratio * Scene2D.RATIO);
			}
		}

		// Tiles are drawn in a second pass so that every background square is already beneath
		// them.
		for (int i = 0; i < cols; i++) {
			for (int j = 0; j < rows; j++) {
				GridObject gridObject = objectsToDraw[i][j];
				if (gridObject != null) {
					gridObject.draw();
				}
			}
		}
	}

	/**
	 * Cell values and flags return to their starting values; objectsToDraw and casesPossibles are
	 * left unchanged here.
	 */
	public void reset() {
		highestValue = 0;
		hasMoved = false;
		hasFusion = false;
		hasSteped = false;
		has2048 = false;
		i_fusion = -1;
		j_fusion = -1;
		for (int i = 0; i < cols; i++) {
			for (int j = 0; j < rows; j++) {
				values[i][j].setValue(0);
			}
		}
	}

	public void onStep() {

	}

	/**
	 * The origin is scaled by ratio but the extent adds sizePlusGap unscaled; with positionX 10,
	 * ratio 1, sizePlusGap 100 and cols 4, x from 10 to 410 is accepted.
	 */
	public boolean isClickInGrid(int x, int y) {
		if (x >= positionX * ratio && x <= positionX * ratio + sizePlusGap
				* cols && y >= positionY * ratio
				&& y <= positionY * ratio + sizePlusGap * rows)
			return true;
		else
			return false;
	}

	public void onTouched(int i, int j) {

	}

	/**
	 * Example with positionX 10, ratio 1 and sizePlusGap 100: x = 250 gives (250 - 10) / 100 =
	 * 2.4, truncated to column 2. Truncation toward zero also maps points just left of the origin
	 * to 0. sizePlusGap starts at 0, so it needs a real value before this is used.
	 */
	public int getclickI(int x, int y) {
		return (int) ((x - positionX * ratio) / sizePlusGap);
	}

	public int getclickJ(int x, int y) {
		return (int) ((y - positionY * ratio) / sizePlusGap);
	}
}
