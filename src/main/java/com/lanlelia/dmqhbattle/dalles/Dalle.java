/*
 * Animates one tile on the board. setCoords maps a cell (i, j) to a pixel position. move stores a
 * target cell and a direction, and logic advances the position each frame until stop snaps the
 * tile onto the target and re-registers it in the grid. pop fades a tile in from alpha 0. draw
 * converts the position to screen space through getPositionScale. The speeds are statics, shared
 * by every tile.
 */
package com.lanlelia.dmqhbattle.dalles;

import com.lanlelia.chess.utils.Positions;
import com.lanlelia.dmqhbattle.DmqhPlayer;
import com.lanlelia.dmqhbattle.GridDmqh;
import com.lanlelia.gamelib.DrawableObject;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.Position;
import com.lanlelia.gamelib.Scene2D;

public class Dalle extends DrawableObject implements GridObject {

	public static enum State {
		POPING, STATIC, MOVING, EXPLODING
	}

	public static boolean isDebug = false;

	public static float SIZE = 256f;

	/**
	 * Current cell, changed only through setCoords, so the cell and the pixel position agree after
	 * each stop.
	 */
	public int i, j;

	// Moving
	protected int start_i, start_j, end_i, end_j;
	/**
	 * Pixel position of the end cell, built with the same formula as setCoords so that logic
	 * compares like values.
	 */
	protected Position endPosition;
	/**
	 * Each is -1, 0 or 1; logic multiplies it by speed.
	 */
	protected int dx = 0, dy = 0;

	/**
	 * Alpha added per unit of dt while POPING.
	 */
	public static float speedAppear = 0;

	public static float speed;

	protected boolean isVisible = true;
	protected float alpha = 1f;

	public State state;

	public GridDmqh grid;

	public DmqhPlayer player;

	public GDXImage image;

	// constructors
	public Dalle(int i, int j) {

		super();

		endPosition = new Position();
		setVisible(true);
	}

	/**
	 * Writes v into the grid cell's value and uses img as given, without looking it up by value.
	 */
	public Dalle(GridDmqh grid, GDXImage img, int i, int j, int v) {
		this(i, j);
		this.image = img;
		this.grid = grid;
		this.setCoords(i, j);

		grid.setValue(i, j, v);
		this.state = State.STATIC;
	}

	public void init() {

	}

	public State getState() {
		return this.state;
	}

	@Override
	public void move(int i, int j, int i_, int j_) {
		this.start_i = i;
		this.start_j = j;
		this.end_i = i_;
		this.end_j = j_;

		this.endPosition.set(grid.positionX + this.end_i * Positions.gridSizePlusGap, grid.positionY + this.end_j * Positions.gridSizePlusGap + Positions.gridGap / 2);

		// For a move from (3,1) to (0,1), dx is -1 and dy is 0.
		this.dx = (int) Math.signum(this.end_i - this.start_i);
		this.dy = (int) Math.signum(this.end_j - this.start_j);

		this.state = State.MOVING;
	}

	public void stop() {
		this.dx = 0;
		this.dy = 0;

		this.state = State.STATIC;

		// The start cell is emptied before the tile is registered at its destination, so a move
		// onto its own cell keeps the tile there.
		grid.setDalle(start_i, start_j, null);
		grid.setDalle(end_i, end_j, this);

		this.setCoords(end_i, end_j);

		this.setImage();

	}

	public void setCoords(int i, int j) {
		this.i = i;
		this.j = j;

		// For i = 2 the x is grid.positionX + 2 * gridSizePlusGap; every row is shifted down by
		// half a gap.
		this.setPosition(grid.positionX + i * Positions.gridSizePlusGap, grid.positionY + j * Positions.gridSizePlusGap + Positions.gridGap / 2);
	}

	public Position getPositionScale() {
		positionScaled.x = getPosition().x * grid.ratio * Scene2D.RATIO;
		// The y axis is flipped and measured from the image's bottom edge: with ratio and RATIO at
		// 1, a tile at y 100 with height 256 lands at SCREEN_HEIGHT_BASE - 356.
		positionScaled.y = (Scene2D.SCREEN_HEIGHT_BASE - (getPosition().y + this.image.getHeight()) * grid.ratio) * Scene2D.RATIO;
		return positionScaled;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean visible) {
		this.isVisible = visible;
	}

	public void setImage() {

		// Reads the current cell's value, so it must run after setCoords, as it does in stop;
		// values of 0 or less keep the old image.
		int v = grid.getValue(i, j);
		if (v > 0)
			this.image = DalleFactory.getImage(v);

	}

	public void setImage(int value) {

		if (value > 0)
			this.image = DalleFactory.getImage(value);

	}

	// logic
	public void logic(float dt) {

		switch (state) {
		case POPING:
			// alpha starts at 0 from pop and is clamped at 1, where the tile turns STATIC.
			this.alpha += speedAppear * dt;

			if (alpha > 1) {
				alpha = 1;
				this.state = State.STATIC;
			}
			break;

		case MOVING:
			// horizontal
			if (this.dx > 0) {
				getPosition().x += speed * this.dx * dt;
				if (getPosition().x > this.endPosition.x)
					this.stop();
			} else if (this.dx < 0) {
				getPosition().x += speed * this.dx * dt;
				if (getPosition().x < this.endPosition.x)
					this.stop();
			}
			// vertical
			else if (this.dy > 0) {
				getPosition().y += speed * this.dy * dt;
				if (getPosition().y > this.endPosition.y)
					this.stop();
			} else if (this.dy < 0) {
				getPosition().y += speed * this.dy * dt;
				if (getPosition().y < this.endPosition.y)
					this.stop();
			}
			// no direction: stop at once
			else
				this.stop();

			break;
		// STATIC and EXPLODING tiles do nothing each frame.
		default:
			break;
		}

	}

	public boolean hasSameCoords(Dalle dalle) {
		if (this.i == dalle.i && this.j == dalle.j)
			return true;
		else
			return false;
	}

	public void pop() {
		this.state = State.POPING;
		this.alpha = 0;

		// Registers the tile at its current cell; it stays invisible until logic raises alpha.
		grid.setDalle(i, j, this);

	}

	// drawable
	public void draw() {

		if (isVisible) {

			Position pos = this.getPositionScale();
			this.image.setAlpha(alpha);

			GDXImage.draw(this.image.texture, pos.x, pos.y, this.image.getWidth() * Scene2D.RATIO * grid.ratio, this.image.getHeight() * Scene2D.RATIO * grid.ratio);

		}

	}

	@Override
	public String toString() {
		// Produces text such as "<i=1 j=2 v= 4 state = STATIC>".
		StringBuilder sb = new StringBuilder();

		sb.append("<");
		sb.append("i=" + i + " j=" + j + " v= " + grid.getValue(this.i, this.j));
		sb.append(" state = " + this.state);
		sb.append(">");

		return sb.toString();
	}

}
