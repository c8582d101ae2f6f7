package com.lanlelia.battle.screens;

import static org.junit.Assert.*;

import org.junit.Test;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.BattleHeadlessTest;
import com.lanlelia.battle.game.ia.BattleIA;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.chess.game.PlayerColor;

public class CpuGameTest extends BattleHeadlessTest {

	/** Once blue's shot is over, the computer shoots a red pion by itself; then blue plays. */
	@Test
	public void theComputerShootsForRed() {
		BattleScreenGame screen = startGame(true);
		String red = BattleGame.playerRed.pions.toString();
		shoot(screen, 540, 1456, 540, 1000);
		for (int i = 0; i < 3000 && BattleScreenGame.currentPlayer == BattleGame.playerBlue; i++)
			game.render();
		assertSame(BattleGame.playerRed, BattleScreenGame.currentPlayer);
		assertTrue(BattleScreenGame.isPlaying);
		playShot();
		assertSame(BattleGame.playerBlue, BattleScreenGame.currentPlayer);
		assertNotEquals(red, BattleGame.playerRed.pions.toString());
	}

	/**
	 * Red's king dies in blue's shot: blue wins and the computer does not shoot; a tap starts a new
	 * game, clean, on blue's turn. A side left with its king alone loses.
	 */
	@Test
	public void losingTheKingOrKeepingOnlyItLoses() {
		BattleScreenGame screen = startGame(true);
		BattleGame.playerRed.pions.get(1).perdVie(100);
		shoot(screen, 540, 1456, 540, 1000);
		for (int i = 0; i < 3000 && !BattleScreenGame.isWin; i++)
			game.render();
		assertEquals(PlayerColor.WHITE, BattleScreenGame.winnerColor);
		assertFalse(BattleScreenGame.isPlaying);
		screen.onTouchDown(540, 1456, 0, 0);
		screen.onTouched(540, 1456, 0, 0);
		assertFalse(BattleScreenGame.isWin);
		assertNull(BattleScreenGame.selections[0].pion);
		assertEquals(0, BattleScreenGame.pionsDie.size);
		for (int i = 0; i < 200; i++)
			game.render();
		assertSame(BattleGame.playerBlue, BattleScreenGame.currentPlayer);
		assertFalse(BattleScreenGame.isPlaying);

		PionBattle roi = BattleGame.playerBlue.pions.get(1);
		BattleGame.playerBlue.pions.clear();
		BattleGame.playerBlue.pions.add(roi);
		shoot(screen, 540, 1656, 540, 1400);
		playShot();
		assertTrue(BattleScreenGame.isWin);
		assertEquals(PlayerColor.BLACK, BattleScreenGame.winnerColor);
	}

	/** The computer sees a clear path from one red pion to another with nothing between them. */
	@Test
	public void aClearPathToAFriendIsClear() {
		startGame(true);
		assertFalse(BattleIA.hasObstacle(BattleGame.playerRed.pions.get(0), BattleGame.playerRed.pions.get(1)));
	}
}
