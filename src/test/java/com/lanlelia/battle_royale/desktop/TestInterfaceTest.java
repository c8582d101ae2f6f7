package com.lanlelia.battle_royale.desktop;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.lanlelia.HeadlessTest;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.chess.screens.ScreenGame;
import com.lanlelia.chess.test.SaveBug;
import com.lanlelia.chess.test.SaveOptions;
import com.lanlelia.chess.test.SavePlateau;

import sun.reflect.ReflectionFactory;

/**
 * The test tool's work on a running chess game clicked in its 1280x720 window (design point * 2/3).
 * Its frame needs a display, so its methods run on an instance made without the frame's
 * constructors; the saves are those its buttons write once the name is asked.
 */
public class TestInterfaceTest extends HeadlessTest {

	private ChessGame game;

	private void click(int x, int y) {
		game.touchUp(x * 2 / 3, y * 2 / 3, 0, 0);
		game.render();
	}

	private void clickCell(int i, int j) {
		click(448 + 1024 * i / 12 + 42, 28 + 1024 * j / 12 + 42);
	}

	private static TestInterface testInterface() throws Exception {
		return (TestInterface) ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(TestInterface.class, Object.class.getDeclaredConstructor()).newInstance();
	}

	private static void assertPion(Pion.Type type, Object player, int i, int j) {
		Pion pion = GameRules.grid.getPion(i, j);
		assertEquals(type, pion.type);
		assertSame(player, pion.player);
	}

	@Test
	public void placementAndBugSavedLoadBackOntoTheGridAndTheBugReplays() throws Exception {
		game = new ChessGame();
		game.create();
		click(900, 470); // Local
		click(1550, 300); // blue: king
		clickCell(0, 11);
		click(1550, 430); // fire
		clickCell(3, 10);
		click(1700, 550); // placement done
		click(1550, 430); // red: fire
		clickCell(3, 1);
		click(1700, 550);
		click(650, 800); // blue starts
		clickCell(3, 10);
		clickCell(3, 5);
		assertSame(ChessGame.playerRed, GameRules.currentPlayer);
		new SavePlateau("ti").saveP();
		new SaveBug("ti").save();
		SavePlateau plateau = new Json().fromJson(SavePlateau.class, Gdx.files.local("tests/ti.plac"));
		SaveBug bug = new Json().fromJson(SaveBug.class, Gdx.files.local("bugs/ti.bug"));
		Gdx.files.local("tests/ti.plac").delete();
		Gdx.files.local("bugs/ti.bug").delete();

		TestInterface ti = testInterface();
		ti.nextAction(); // no bug selected: nothing
		ti.resetPlateauTest();
		assertNull(GameRules.grid.getPion(3, 5));
		assertSame(ChessGame.playerBlue, GameRules.currentPlayer);
		ChessGame.loadPlacement(plateau);
		assertPion(Pion.Type.ROI, ChessGame.playerBlue, 0, 11);
		assertPion(Pion.Type.FEU, ChessGame.playerBlue, 3, 5);
		assertPion(Pion.Type.FEU, ChessGame.playerRed, 3, 1);

		ti.resetPlateauTest();
		Field currentBug = TestInterface.class.getDeclaredField("currentBug");
		currentBug.setAccessible(true);
		currentBug.set(ti, bug);
		ti.nextAction(); // blue's placement
		assertPion(Pion.Type.FEU, ChessGame.playerBlue, 3, 10);
		ti.nextAction(); // red's placement
		assertPion(Pion.Type.FEU, ChessGame.playerRed, 3, 1);
		assertFalse(ScreenGame.isPlacing);
		ti.nextAction(); // blue's move
		assertNull(GameRules.grid.getPion(3, 10));
		assertPion(Pion.Type.FEU, ChessGame.playerBlue, 3, 5);
		ti.nextAction(); // past the end: nothing
		assertPion(Pion.Type.ROI, ChessGame.playerBlue, 0, 11);
	}

	@Test
	public void loadedOptionsAreTheOptionsScreensAndTheNextGames() throws Exception {
		game = new ChessGame();
		game.create();
		GameRules.optionsBlue.nbOeufsRemplisMax.value = 9;
		ChessGame.saveOptions("ti");
		GameRules.optionsBlue.nbOeufsRemplisMax.value = 6;
		click(900, 870); // Options, built on the options of the start
		click(1100, 1000); // Valider

		testInterface().loadOptions(new Json().fromJson(SaveOptions.class, Gdx.files.local("options/ti.opt")));
		Gdx.files.local("options/ti.opt").delete();
		click(900, 870);
		click(700, 50); // gameplay tab
		click(722, 217); // blue: one more filled egg
		assertEquals(10, GameRules.optionsBlue.nbOeufsRemplisMax.value);
		click(1100, 1000);
		click(900, 470); // Local
		assertEquals(10, ChessGame.playerBlue.optionsPlayer.nbOeufsRemplisMax.value);
	}
}
