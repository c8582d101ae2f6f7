package com.lanlelia.squares;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lanlelia.HeadlessTest;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.gamelib.Scene2D;
import com.lanlelia.squares.screens.SquareGameScreen;
import com.lanlelia.squares.screens.SquareScreenGame;

/**
 * Dots and boxes played by clicks in the 1280x720 window of DesktopSquaresLauncher (ratio 2/3):
 * edge "h" i j is the top of box (i,j), "v" i j its left side; the clicks hit the middle of each bar.
 */
public class SquaresGameTest extends HeadlessTest {

	@BeforeClass
	public static void setUpGame() throws Exception {
		// what SquaresMain.create() sets up, for a 1280x720 window
		Scene2D.SCREEN_WIDTH_BASE = 1920;
		Scene2D.SCREEN_HEIGHT_BASE = 1080;
		Scene2D.RATIO = 1280 / 1920f;
		new Fonts("kit_square/fonts/", "kit_square/fonts/polices.txt").load();
		SquareGameScreen.initScreens();
		GameScreen.setScreen(SquareGameScreen.screenGame); // builds the screen's texts
	}

	private static int[] pixel(String edge) {
		int i = edge.charAt(1) - '0', j = edge.charAt(2) - '0';
		return edge.charAt(0) == 'h' ? new int[] { 485 + 128 * i, 141 + 128 * j } : new int[] { 421 + 128 * i, 205 + 128 * j };
	}

	@Test
	public void wholeGameIsPlayedByClicking() {
		SquaresMain main = new SquaresMain();
		SquaresMain.currentPlayer = 1;
		GameScreen.setScreen(SquareGameScreen.screenGame); // a new grid

		main.touchUp(460, 205, 0, 0); // inside box (0,0), near its left side: no edge
		assertEquals(1, SquaresMain.currentPlayer);

		String[] moves = { "v02", "h00", "v12", "h13", "h12", "h23", "v31", "v30", "h22", "h10", "h02", "v22", "h03",
				"v21", "h11", "v20", "h21", "v32", "v10", "v11", "h20", "h01", "v01", "v00" };
		int[] players = { 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 2, 2, 1, 2, 1, 1, 1, 1, 1, 1, 2, 2 };
		for (int k = 0; k < moves.length; k++) {
			assertEquals(moves[k], players[k], SquaresMain.currentPlayer);
			int[] p = pixel(moves[k]);
			main.touchUp(p[0], p[1], 0, 0);
		}
		assertEquals("5", SquareScreenGame.txt_score1.text);
		assertEquals("4", SquareScreenGame.txt_score2.text);
		assertEquals("THE WINNER IS PLAYER 1", SquareScreenGame.txt_winner.text);
	}

	@Test
	public void closingBoxKeepsTurnTakenEdgeIsRefusedAndEqualScoresDraw() {
		Grid grid = new Grid(2, 1);
		grid.reset();
		SquaresMain.currentPlayer = 1;
		for (String edge : new String[] { "v00", "h10", "h00", "h01" }) {
			int[] p = pixel(edge);
			grid.onClick(SquaresMain.currentPlayer, p[0], p[1]);
		}
		int[] taken = pixel("h01");
		grid.onClick(1, taken[0], taken[1]); // already taken: nothing, still player 1's turn
		assertEquals(1, SquaresMain.currentPlayer);

		int[] closing = pixel("v10");
		grid.onClick(1, closing[0], closing[1]); // closes box (0,0): player 1 scores and plays again
		assertEquals(1, SquaresMain.currentPlayer);
		assertEquals("1", SquareScreenGame.txt_score1.text);
		assertFalse(grid.isComplete());

		for (String edge : new String[] { "h11", "v20" }) { // player 1, then player 2 closes box (1,0)
			int[] p = pixel(edge);
			grid.onClick(SquaresMain.currentPlayer, p[0], p[1]);
		}
		assertTrue(grid.isComplete());
		assertEquals("1", SquareScreenGame.txt_score2.text);
		assertEquals(0, grid.getWinner());
		assertEquals("MATCH NUL !", SquareScreenGame.txt_winner.text);
	}
}
