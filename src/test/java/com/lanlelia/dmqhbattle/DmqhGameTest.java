package com.lanlelia.dmqhbattle;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.lanlelia.HeadlessTest;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.screens.ChessGameScreen;
import com.lanlelia.gamelib.GameScreen;

/**
 * The 2048 grid as DesktopDmqhLauncher shows it in the chess window (1280x720, ratio 2/3), swiped
 * through ChessGame's own input and played by its frames (0.05 s each).
 */
public class DmqhGameTest extends HeadlessTest {

	private static ChessGame game;
	private static ScreenDmqh screen;

	@BeforeClass
	public static void startGame() {
		game = new ChessGame() {
			@Override
			public void create() {
				super.create();
				GameScreen.setScreen(new ScreenDmqh());
			}
		};
		game.create();
		screen = (ScreenDmqh) GameScreen.currentScreen;
		Gdx.graphics = new MockGraphics() {
			@Override
			public float getDeltaTime() {
				return 0.05f;
			}
		};
	}

	/** Frames until the grid waits for a swipe again or another screen shows. */
	private static void frames() {
		for (int f = 0; f < 100 && screen.player.state != screen.player.stateWaitForPlay && GameScreen.currentScreen == screen; f++)
			game.render();
	}

	/** Press in the middle of the window, release 100 pixels (150 units) away. */
	private static void swipe(int dx, int dy) {
		game.touchDown(640, 360, 0, 0);
		game.touchUp(640 + dx * 100, 360 + dy * 100, 0, 0);
		frames();
	}

	@Test
	public void swipesPlayTheGridToALostGameThenA2048WinEachBackToTheChessIntro() {
		frames();
		int[][] ways = { { -1, 0 }, { 0, 1 }, { 1, 0 }, { 0, -1 } };
		for (int k = 0; k < 2000 && screen.player.state == screen.player.stateWaitForPlay; k++)
			swipe(ways[k % 4][0], ways[k % 4][1]);
		assertSame(screen.player.stateGameOver, screen.player.state);
		assertSame(ChessGameScreen.screenIntro, GameScreen.currentScreen);

		GameScreen.setScreen(screen); // a new grid
		frames();
		screen.grid.pop(0, 0, 1024);
		screen.grid.pop(1, 0, 1024);
		swipe(-1, 0);
		assertEquals(2048, screen.grid.getValue(0, 0));
		assertSame(screen.player.stateWin, screen.player.state);
		assertSame(ChessGameScreen.screenIntro, GameScreen.currentScreen);
	}
}
