package com.lanlelia.battle;

import static org.junit.Assert.assertFalse;

import com.lanlelia.HeadlessTest;
import com.lanlelia.battle.screens.BattleGameScreen;
import com.lanlelia.battle.screens.BattleScreenGame;
import com.lanlelia.gamelib.GameScreen;

/**
 * Starts the battle game and opens a game from its intro, as a click on CPU or Local does; a shot
 * is then played by the game's own frames (render, fixed step of 0.02 s).
 */
public abstract class BattleHeadlessTest extends HeadlessTest {

	protected static BattleGame game;

	protected static BattleScreenGame startGame(boolean cpu) {
		game = new BattleGame();
		game.create();
		// intro buttons (480x160): CPU at (300, 500), Local at (300, 700)
		GameScreen.currentScreen.onTouched(540, cpu ? 580 : 780, 0, 0);
		game.render();
		return BattleGameScreen.screenGame;
	}

	/** Press on (x, y), drag to (toX, toY), release there. */
	protected static void shoot(BattleScreenGame screen, int x, int y, int toX, int toY) {
		screen.onTouchDown(x, y, 0, 0);
		screen.mouseDragged(toX, toY, 0);
		screen.onTouched(toX, toY, 0, 0);
	}

	/** Frames until every pion stands again (a shot lasts a few seconds). */
	protected static void playShot() {
		for (int i = 0; i < 3000 && BattleScreenGame.isPlaying; i++)
			game.render();
		assertFalse(BattleScreenGame.isPlaying);
	}
}
