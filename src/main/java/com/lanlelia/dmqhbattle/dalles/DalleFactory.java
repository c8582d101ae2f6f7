/*
 * Loads the tile images and builds the tiles for the grid. initImages must run before getImage or
 * create, because the image fields are null until then. create without a player gives a plain
 * Dalle. A player's tile or a coffre is a DalleBattle carrying that player's color.
 */
package com.lanlelia.dmqhbattle.dalles;

import com.lanlelia.chess.game.Player;
import com.lanlelia.dmqhbattle.DmqhPlayer;
import com.lanlelia.dmqhbattle.GridDmqh;
import com.lanlelia.gamelib.GDXImage;

public class DalleFactory {

	private static final int VALUE_OBSTACLE = 1;

	private static GDXImage[] images;

	private static GDXImage obstacle;
	private static GDXImage imagePlayer;
	private static GDXImage imageCoffre;

	// Init
	public static void initImages() {

		// images[k] holds the tile for 2^(k+1): index 0 is 2.png and index 10 is 2048.png.
		int nb = 11;

		images = new GDXImage[nb];
		for (int i = 0; i < nb; i++) {
			int val = (int) Math.pow(2, i + 1);
			images[i] = new GDXImage("kit/game/tiles/" + val + ".png");

		}

		obstacle = new GDXImage("kit/game/tiles/1.png");
		imagePlayer = new GDXImage("kit/game/player.png");
		imageCoffre = new GDXImage("kit/game/tiles/256.png");

	}

	/**
	 * 5 and VALUE_OBSTACLE map to their image and the powers of two from 2 to 2048 to their tile;
	 * every other value returns null.
	 */
	public static GDXImage getImage(int v) {

		// 1 is also a power of two, so the obstacle test must come first or it would reach index
		// -1. For 64 there are six trailing zeros, which gives index 5 and 64.png.
		if (v == 5)
			return imagePlayer;
		else if (v == VALUE_OBSTACLE)
			return obstacle;
		else if (Integer.bitCount(v) == 1 && v <= 2048)
			return images[Integer.numberOfTrailingZeros(v) - 1];

		return null;

	}

	public static Dalle create(GridDmqh grid, Player player, int i, int j, int val) {
		DalleBattle d = new DalleBattle(grid, player.color, getImage(val), i, j, val);
		// Stores the color in the cell record, where DalleBattle.stop later reads it.
		d.grid.values[i][j].player.color = player.color;
		return d;
	}

	public static Dalle create(GridDmqh grid, int i, int j, int val) {
		return new Dalle(grid, getImage(val), i, j, val);
	}

	public static GridObject createObstale(GridDmqh grid, int i, int j, int val) {
		return new Dalle(grid, getImage(val), i, j, val);
	}

	public static GridObject createCoffre(DmqhPlayer player, GridDmqh grid, int i, int j) {
		// Stored with the value VALUE_OBSTACLE, so its cell reports both isObstacle and isCoffre;
		// it is drawn with the 256 tile.
		return new DalleBattle(grid, player.color, imageCoffre, i, j, VALUE_OBSTACLE);
	}

}
