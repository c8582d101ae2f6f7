/*
 * Tile that carries an owner color and paints a solid square of that color behind its image: WHITE
 * uses texWhite, BLACK uses texBlack, and a tile with no color gets no square. On stop it takes
 * the color stored in its destination cell, so ownership follows the grid's record.
 * getDominantPlayer chooses a color when exactly one of two cells has one.
 */
package com.lanlelia.dmqhbattle.dalles;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.dmqhbattle.GridDmqh;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Position;
import com.lanlelia.gamelib.Scene2D;

public class DalleBattle extends Dalle {

	public Player player = new Player();

	public Texture texture;

	// Color BG
	public static Texture texWhite;
	static {
		// A one-pixel texture, built once when the class loads, shared by all tiles and stretched
		// to tile size in draw.
		Pixmap white_map = new Pixmap(1, 1, Pixmap.Format.RGB888);
		white_map.setColor(0.8627451f, 0.19607843f, 0f, 1);
		white_map.drawPixel(0, 0);
		texWhite = new Texture(white_map);
	}
	public static Texture texBlack;
	static {
		Pixmap black_map = new Pixmap(1, 1, Pixmap.Format.RGB888);
		black_map.setColor(0, 0.19607843f, 0.8627451f, 1);
		black_map.drawPixel(0, 0);
		texBlack = new Texture(black_map);
	}

	public DalleBattle(GridDmqh grid, GDXImage img, int i, int j, int value) {
		super(grid, img, i, j, value);
		// The color is still null here, so texture stays null and no background is drawn.
		this.setImage();
	}

	public DalleBattle(GridDmqh grid, PlayerColor color, GDXImage img, int i, int j, int value) {
		super(grid, img, i, j, value);
		this.player.color = color;
		this.setImage();
	}

	/**
	 * Returns the color only when exactly one of the two cells has one; for example, WHITE at
	 * (x2,y2) and none at (x1,y1) gives WHITE, and both colored or neither gives null.
	 */
	public static PlayerColor getDominantPlayer(int x2, int y2, int x1, int y1, GridDmqh grid) {

		if (grid.values[x2][y2].player.color != null || grid.values[x1][y1].player.color != null)

			if (grid.values[x2][y2].player.color != null && grid.values[x1][y1].player.color == null)
				return grid.values[x2][y2].player.color;
			else if (grid.values[x1][y1].player.color != null && grid.values[x2][y2].player.color == null)
				return grid.values[x1][y1].player.color;

		return null;

	}

	@Override
	public void stop() {
		this.dx = 0;
		this.dy = 0;

		this.state = State.STATIC;

		grid.setDalle(start_i, start_j, null);
		grid.setDalle(end_i, end_j, this);

		// Read after the tile is registered at the destination; a null cell color clears this
		// tile's color, but setImage then keeps the old texture.
		this.player.color = grid.values[end_i][end_j].player.color;

		this.setCoords(end_i, end_j);

		this.setImage();

	}

	@Override
	public void setImage() {
		// super is not called, so image keeps the value it had at construction.
		if (this.player.color == PlayerColor.WHITE)
			this.texture = texWhite;
		else if (this.player.color == PlayerColor.BLACK)
			this.texture = texBlack;
	}

	// drawable
	public void draw() {

		if (isVisible) {
			Position pos = this.getPositionScale();

			// The background is drawn first and at the image's size, so the tile image is painted
			// over it.
			if (this.texture != null)
				GDXImage.batch.draw(this.texture, Graphics.decalageX + pos.x, pos.y, this.image.getWidth() * grid.ratio * Scene2D.RATIO, this.image.getHeight() * grid.ratio * Scene2D.RATIO);

			GDXImage.draw(this.image.texture, pos.x, pos.y, this.image.getWidth() * Scene2D.RATIO * grid.ratio, this.image.getHeight() * Scene2D.RATIO * grid.ratio);

		}
	}
}
