package com.lanlelia.battle.screens;

import static org.junit.Assert.*;

import org.junit.Test;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.BattleHeadlessTest;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.gamelib.GameScreen;

public class LocalGameTest extends BattleHeadlessTest {

	/**
	 * Blue presses on its AIR, drags up and releases: the AIR throws the TERRE in front of it into
	 * red's TERRE, which is hurt; once every pion stands again, red plays.
	 */
	@Test
	public void aShotMovesPionsAndEndsTheTurn() {
		BattleScreenGame screen = startGame(false);
		PionBattle air = BattleGame.playerBlue.pions.get(3);
		PionBattle terre = BattleGame.playerBlue.pions.get(5);
		PionBattle redTerre = BattleGame.playerRed.pions.get(5);
		shoot(screen, 540, 1456, 540, 1000);
		assertTrue(BattleScreenGame.isPlaying);
		playShot();
		assertSame(BattleGame.playerRed, BattleScreenGame.currentPlayer);
		assertTrue(air.getPosition().y < 1456 && terre.getPosition().y < 1256);
		assertTrue(redTerre.getLife() < 100);
	}

	/**
	 * Back (Escape) during a shot opens the quit dialog; Yes goes back to the intro, and the next
	 * game opens on blue's turn, with nothing moving.
	 */
	@Test
	public void quittingDuringAShotGoesBackToTheIntro() {
		BattleScreenGame screen = startGame(false);
		shoot(screen, 540, 1456, 540, 1000);
		game.render();
		screen.onBackPressed();
		screen.onTouched(350, 950, 0, 0); // the dialog's Yes, (250, 900) 200x100
		game.render();
		assertSame(BattleGameScreen.screenIntro, GameScreen.currentScreen);
		GameScreen.currentScreen.onTouched(540, 780, 0, 0);
		for (int i = 0; i < 100; i++)
			game.render();
		assertSame(BattleGame.playerBlue, BattleScreenGame.currentPlayer);
		assertFalse(BattleScreenGame.isPlaying);
	}

	/**
	 * The Fury button gives fury to the selected pion that can use it; a king has no fury of its
	 * own, yet its shot still ends the turn.
	 */
	@Test
	public void aKingWithFuryEndsItsTurn() {
		BattleScreenGame screen = startGame(false);
		PionBattle roi = BattleGame.playerBlue.pions.get(1);
		roi.perdVie(80);
		screen.onTouchDown(540, 1656, 0, 0);
		screen.onTouched(960, 1840, 0, 0); // blue's Fury button, (898, 1781) 128x128
		assertTrue(roi.isFury);
		shoot(screen, 540, 1656, 300, 1656);
		playShot();
		assertSame(BattleGame.playerRed, BattleScreenGame.currentPlayer);
	}
}
