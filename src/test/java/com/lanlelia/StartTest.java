package com.lanlelia;

import static org.junit.Assert.*;

import org.junit.Test;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.screens.BattleGameScreen;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.screens.ChessGameScreen;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.squares.SquaresMain;
import com.lanlelia.squares.screens.SquareGameScreen;

/**
 * Each game starts from its shipped kit and shows its first screen, drawn once.
 */
public class StartTest extends HeadlessTest {

	@Test
	public void chessStartsOnItsIntro() {
		ChessGame game = new ChessGame();
		game.create();
		assertSame(ChessGameScreen.screenIntro, GameScreen.currentScreen);
		game.render();
	}

	@Test
	public void battleStartsOnItsIntro() {
		BattleGame game = new BattleGame();
		game.create();
		assertSame(BattleGameScreen.screenIntro, GameScreen.currentScreen);
		game.render();
	}

	@Test
	public void squaresStartsOnItsGrid() {
		SquaresMain game = new SquaresMain();
		game.create();
		assertSame(SquareGameScreen.screenGame, GameScreen.currentScreen);
		game.render();
	}
}
