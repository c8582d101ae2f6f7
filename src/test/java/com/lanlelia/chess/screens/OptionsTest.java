package com.lanlelia.chess.screens;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.lanlelia.HeadlessTest;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.test.SaveOptions;
import com.lanlelia.gamelib.GameScreen;

/**
 * The options screen reached from the intro, clicked in the 1280x720 window (design point * 2/3).
 */
public class OptionsTest extends HeadlessTest {

	private ChessGame game;

	private void click(int x, int y) {
		game.touchUp(x * 2 / 3, y * 2 / 3, 0, 0);
		game.render();
	}

	@Test
	public void optionsSetOnTheScreenAreSavedUnderTheTypedNameAndRuleTheNextGame() {
		game = new ChessGame();
		game.create();
		click(900, 870); // Options
		assertSame(ChessGameScreen.screenOptions, GameScreen.currentScreen);
		click(700, 50); // gameplay tab
		click(722, 217); // blue: one more filled egg
		click(1682, 432); // red may not turn its own compass
		assertEquals(7, GameRules.optionsBlue.nbOeufsRemplisMax.value);
		assertFalse(GameRules.optionsRed.canChangeBoussole.value);

		game.keyTyped('x'); // typed before the name step: not part of the name
		click(600, 1000); // Save
		click(1050, 800); // No
		click(600, 1000);
		click(650, 800); // Yes: the name step
		for (char c : "mes options".toCharArray())
			game.keyTyped(c);
		click(650, 800); // where Yes was: not a button of this step
		assertFalse(Gdx.files.local("options/Saisir un nom.opt").exists());
		click(850, 800); // OK
		SaveOptions save = new Json().fromJson(SaveOptions.class, Gdx.files.local("options/mes options.opt"));
		assertEquals(7, save.optionsWhite.nbOeufsRemplisMax.value);
		assertFalse(save.optionsBlack.canChangeBoussole.value);
		Gdx.files.local("options/mes options.opt").delete();

		click(1100, 1000); // Valider
		assertSame(ChessGameScreen.screenIntro, GameScreen.currentScreen);
		click(900, 470); // Local
		assertEquals(7, ChessGame.playerBlue.optionsPlayer.nbOeufsRemplisMax.value);
		assertFalse(ChessGame.playerRed.optionsPlayer.canChangeBoussole.value);
	}
}
