package com.lanlelia.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanlelia.HeadlessTest;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.chess.screens.ChessGameScreen;
import com.lanlelia.chess.screens.ScreenGame;
import com.lanlelia.gamelib.GameScreen;

/**
 * CPU game played by clicks (design coordinates): intro CPU, placement, red chosen to start. The
 * computer moves red by itself first, answers a blue move with a move taken from the board, and
 * stops when blue wins.
 */
public class CpuGameTest extends HeadlessTest {

	private static final float CELL = 1024f / 12;

	private void click(int x, int y) {
		GameScreen.currentScreen.onTouched(x, y, 0, 0);
	}

	private void clickCell(int i, int j) {
		click((int) (448 + (i + 0.5f) * CELL), (int) (28 + (j + 0.5f) * CELL));
	}

	private void assertRedFeuAt(int i, int j) {
		Pion pion = GameRules.grid.getPion(i, j);
		assertEquals(Pion.Type.FEU, pion.type);
		assertEquals(ChessGame.playerRed, pion.player);
		assertEquals(ChessGame.playerBlue, GameRules.currentPlayer);
	}

	@Test
	public void computerPlaysRedAfterEachBlueMove() {
		new ChessGame().create();
		click(710, 210); // CPU
		GameScreen.checkScreenChange();
		click(1510, 652); // blue AIR, three of them
		clickCell(6, 4);
		clickCell(9, 9);
		clickCell(1, 1);
		click(1510, 780); // blue OEUF, escorted by the last air
		clickCell(0, 1);
		click(1660, 510); // placement_fini
		click(1510, 396); // red FEU
		clickCell(6, 2);
		click(1660, 510);
		click(960, 760); // who starts: red

		// red's best move: its fire takes the air in its column
		assertRedFeuAt(6, 4);

		clickCell(9, 9);
		long start = System.currentTimeMillis();
		clickCell(9, 4);
		assertTrue(System.currentTimeMillis() - start < 1000);
		// the blue air stopped on the fire's row, and is taken
		assertRedFeuAt(9, 4);

		// the egg brought to the edge wins: red makes no move after the end
		clickCell(0, 1);
		clickCell(0, 0);
		assertTrue(ScreenGame.isEnd);
		assertEquals(ScreenGame.imageWinBlue, ScreenGame.imageWin);
		assertEquals(Pion.Type.FEU, GameRules.grid.getPion(9, 4).type);
	}

	@Test
	public void computerMoveIsOneTheRulesAccept() {
		new ChessGame().create();
		ChessGame.isIA = true;
		GameScreen.setScreen(ChessGameScreen.screenGame);
		Pion eau = LocalGameTest.put(ChessGame.playerRed, Pion.Type.EAU, 5, 5);
		Pion air = LocalGameTest.put(ChessGame.playerRed, Pion.Type.AIR, 5, 6);
		LocalGameTest.put(ChessGame.playerBlue, Pion.Type.ROI, 5, 8); // threatens the air (joker jump)

		// the water's short-range take is for enemies, not for the air beside it
		eau.setAvailableCellsSuper();
		assertFalse(eau.canMoveTo(5, 6));

		// the air has moved four times in a row, so GameRules.moveTo would refuse it: neither the
		// protection of the air nor the best move may choose it
		ChessGame.playerRed.lastPionMoved = air;
		ChessGame.playerRed.nbCoupsJouesMemePion = 4;
		assertEquals(eau, ChessGame.ia.play().pion);
	}
}
