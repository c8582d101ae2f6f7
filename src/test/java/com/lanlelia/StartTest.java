/*
 * Starts each of the three games in the shared headless application, checks which screen its
 * create() made current, and renders one frame so that screen's drawing runs. The last test checks
 * the shared file loader against the bytes Java's own Files reads.
 */
package com.lanlelia;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.screens.BattleGameScreen;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.screens.ChessGameScreen;
import com.lanlelia.gamelib.FileResourceLoader;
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
		// GameScreen.currentScreen is static and shared by all games, so each test checks it right
		// after its own create().
		game.create();
		assertSame(ChessGameScreen.screenIntro, GameScreen.currentScreen);
		// There is no assertion after this call: the test passes only if the first frame draws
		// without throwing.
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

	/** The shared file loader reads a kit image's bytes as they are. */
	@Test
	public void fileLoaderKeepsTheBytes() throws Exception {
		// The path is relative, so the file is found only when the working directory holds
		// kit_battle.
		File png = new File("kit_battle/images/particles/particle.png");
		assertArrayEquals(Files.readAllBytes(png.toPath()), new FileResourceLoader().toByteBuffer(png));
	}
}
