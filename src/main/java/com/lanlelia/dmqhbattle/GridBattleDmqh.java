/*
 * Battle grid where each tile carries an owning player colour that follows it as it slides. The
 * four sweeps scan like the base ones and send every slide through the overridden move. That move
 * carries player.color from source to target and, on a merge, takes the colour from
 * DalleBattle.getDominantPlayer. A source cell whose GridValue is an obstacle stays where it is.
 * Unlike the base init, no starting tiles are spawned.
 */
package com.lanlelia.dmqhbattle;

import com.lanlelia.dmqhbattle.dalles.DalleBattle;
import com.lanlelia.dmqhbattle.dalles.GridObject;

public class GridBattleDmqh extends GridDmqh {

	public GridBattleDmqh(int cols, int rows) {
		super(cols, rows);
	}

	/**
	 * update() clears casesPossibles and rebuilds it from the cells whose value is 0.
	 */
	@Override
	public void init() {
		for (int i = 0; i < cols * rows; i++) {
			casesPossibles.add(i);
		}
		update();

	}

	@Override
	public void move(GridObject dalle, int x_i, int x_j, int y_i, int y_j) {
		// Without this guard, source and target would read the same value before the source is
		// zeroed, so x == y and the tile would merge with itself and double.
		if (x_i == y_i && x_j == y_j)
			return;
		if (values[x_i][x_j].isObstacle()) {
			return;
		} else {
			if (dalle != null) {
				dalle.move(x_i, x_j, y_i, y_j);
				hasMoved = true;
			}
			int x = getValue(x_i, x_j);
			int y = getValue(y_i, y_j);
			setValue(x_i, x_j, 0);
			if (x == y) {
				// getDominantPlayer is called while both cells still hold their colours, since the
				// source colour is cleared only on the next line.
				values[y_i][y_j].player.color = DalleBattle.getDominantPlayer(
						x_i, x_j, y_i, y_j, this);
				values[x_i][x_j].player.color = null;
				setValue(y_i, y_j, x * 2);
				// This override neither sets has2048 nor calls onFusion itself, unlike the base
				// move.
				if (x * 2 > highestValue) {
					highestValue = x * 2;
					this.setStep();
					hasSteped = true;
				}
				i_fusion = y_i;
				j_fusion = y_j;
				hasFusion = true;
			} else {
				// The colour is copied before the source is cleared, so the player who owned the
				// tile keeps it at the new cell.
				values[y_i][y_j].player.color = values[x_i][x_j].player.color;
				values[x_i][x_j].player.color = null;
				setValue(y_i, y_j, x);
			}
		}

	}

	/**
	 * Columns from 1 rightward are scanned, so tiles nearer the left edge settle first and later
	 * tiles slide up against them or merge with them.
	 */
	@Override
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
							if (c < i)
								move(dalle, i, j, c, j);
						}
					}
				}
			}
		}
		direction = Direction.LEFT;
		i_fusion = -1;
		j_fusion = -1;
	}

	/**
	 * Example with cols 4 and row [0,4,0,0]: for i = 1, c walks to 2 and then 3; getValue(4, j) is
	 * outside and reads 0, so c reaches 4 == cols and the tile goes to column 3.
	 */
	@Override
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
	 * Column by column, rows are scanned from 1 downward, because row 0 cannot go up; r reaching
	 * -1 sends the tile to row 0.
	 */
	@Override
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
	 * r stops either at rows, which drops the tile to rows - 1, or just above a non-zero cell; an
	 * equal value merges unless that cell already merged in this sweep.
	 */
	@Override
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
}
