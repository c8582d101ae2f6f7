package com.lanlelia.chess;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.lanlelia.HeadlessTest;
import com.lanlelia.chess.game.Cell;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.Grid;
import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.pions.Oeuf;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.chess.pions.Pion.Type;
import com.lanlelia.chess.screens.ChessGameScreen;
import com.lanlelia.chess.screens.ScreenGame;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.gamelib.GameScreen;

/**
 * The local two-player game clicked in the 1280x720 window (design 1920x1080, ratio 2/3) through
 * ChessGame's own input, and the rules it rests on. Buttons: piece types at x 1500 (ROI y 256, FEU
 * 386, EAU 514, AIR 642, OEUF 770, 128 px), save_placement (1650, 400) and placement_fini (1650,
 * 500) 256x96, dialog Yes/blue (550, 750) and No/red (950, 750) 200x100.
 */
public class LocalGameTest extends HeadlessTest {

	public static ChessGame game;

	@BeforeClass
	public static void startGame() {
		game = new ChessGame();
		game.create();
	}

	public static void click(int x, int y) {
		int sx = Math.round(x * 2 / 3f), sy = Math.round(y * 2 / 3f);
		game.touchDown(sx, sy, 0, 0);
		game.touchUp(sx, sy, 0, 0);
		game.render();
	}

	/** A key as the desktop window gives it: pressed (polled in that frame), typed, released. */
	private static void key(int keycode, char character) {
		Input input = Gdx.input;
		Gdx.input = new MockInput() {
			@Override
			public boolean isKeyJustPressed(int key) {
				return key == keycode;
			}
		};
		game.keyTyped(character);
		game.render();
		Gdx.input = input;
		game.keyUp(keycode);
	}

	private static boolean fullscreen;

	public static void cell(int i, int j) {
		click((int) (Positions.gridPos.x + (i + 0.5f) * Positions.gridSize), (int) (Positions.gridPos.y + (j + 0.5f) * Positions.gridSize));
	}

	private static final int[] TYPE_Y = { 834, 320, 450, 578, 706 }; // by Type ordinal

	private static void place(Type type, int i, int j) {
		click(1564, TYPE_Y[type.ordinal()]);
		cell(i, j);
	}

	private static void move(int i, int j, int ti, int tj) {
		cell(i, j);
		cell(ti, tj);
	}

	/** Blue fire takes the red kings at (6, 0) then (8, 0); red moves its air between. */
	private static void playToBlueWin() {
		click(1778, 548); // placement_fini, red: the dialog asks who starts
		click(650, 800); // blue starts
		move(4, 10, 4, 0);
		move(11, 2, 11, 3);
		move(4, 0, 6, 0);
		assertEquals(1, ChessGame.playerBlue.nbRoiPris);
		assertFalse(ScreenGame.isEnd);
		move(11, 3, 11, 2);
		move(6, 0, 8, 0);
		assertTrue(ScreenGame.isEnd);
		assertSame(ScreenGame.imageWinBlue, ScreenGame.imageWin);
	}

	@Test
	public void localGameIsPlayedByClicksFromPlacementToTheWinnerAndASavedPlacementLoadsNextGame() {
		String savedBefore = ChessGame.prefs.getString("placements", null);
		ChessGame.isIA = true; // a CPU game was played before
		GameScreen.setScreen(ChessGameScreen.screenIntro);
		click(960, 480); // Local
		assertSame(ChessGameScreen.screenGame, GameScreen.currentScreen);
		assertFalse(ChessGame.isIA);

		place(Type.ROI, 5, 11);
		place(Type.FEU, 4, 10);
		place(Type.OEUF, 5, 9);
		place(Type.EAU, 5, 9); // fills the egg
		click(1778, 548);
		place(Type.ROI, 6, 0);
		place(Type.ROI, 8, 0);
		place(Type.AIR, 11, 2);
		assertEquals(Type.EAU, ((Oeuf) GameRules.grid.getPion(5, 9)).content);
		assertSame(ChessGame.playerRed, GameRules.grid.getPion(8, 0).player);

		click(1778, 448); // save_placement, then the name is typed: M and f stay letters of it
		Graphics window = Gdx.graphics;
		Gdx.graphics = new MockGraphics() {
			@Override
			public boolean setFullscreenMode(DisplayMode displayMode) {
				return fullscreen = true;
			}
		};
		key(Input.Keys.BACKSPACE, '\b'); // in the empty name
		for (char c : "fumee".toCharArray())
			key(Input.Keys.A + c - 'a', c);
		assertSame(ChessGameScreen.screenGame, GameScreen.currentScreen);
		assertFalse(fullscreen);
		click(650, 800); // Yes
		assertNull(GameRules.grid.getPion(2, 9)); // the click on Yes is not a click on the board
		key(Input.Keys.F, 'f');
		assertTrue(fullscreen);
		Gdx.graphics = window;
		playToBlueWin();
		Player turn = GameRules.currentPlayer;
		move(11, 2, 11, 3); // red's air, on cells the end dialog leaves bare
		assertEquals(Type.AIR, GameRules.grid.getPion(11, 2).type);
		assertSame(turn, GameRules.currentPlayer);

		click(650, 800); // Yes: a new game, offering the saved placement
		assertFalse(ScreenGame.isEnd);
		assertNull(GameRules.grid.getPion(5, 11));
		int b = new ArrayList<>(ChessGame.mapPlacements.keySet()).indexOf("fumee");
		assertTrue(b >= 0);
		click(200, 274 + b * 50);
		assertEquals(Type.ROI, GameRules.grid.getPion(5, 11).type);
		assertEquals(Type.EAU, ((Oeuf) GameRules.grid.getPion(5, 9)).content);
		assertSame(ChessGame.playerRed, GameRules.grid.getPion(6, 0).player);
		click(1778, 548); // placement_fini, blue
		playToBlueWin();
		click(1050, 800); // No
		assertSame(ChessGameScreen.screenIntro, GameScreen.currentScreen);

		if (savedBefore == null)
			ChessGame.prefs.remove("placements");
		else
			ChessGame.prefs.putString("placements", savedBefore);
		ChessGame.prefs.flush();
		Gdx.files.local("tests/fumee.plac").delete();
	}

	/** A held backspace, typed again by each repeat and released once, takes one letter off the name. */
	@Test
	public void aHeldBackspaceTakesOneLetterOffATypedName() {
		newGame();
		click(1778, 448); // save_placement
		for (char c : "abc".toCharArray())
			key(Input.Keys.A + c - 'a', c);
		game.keyTyped('\b'); // the repeats
		game.keyTyped('\b');
		key(Input.Keys.BACKSPACE, '\b');
		assertEquals("ab", ChessGameScreen.textInput.text);
		click(1050, 800); // No
	}

	/** A new game in its placement phase; pieces put by the placement rule with isDebug's free rows. */
	private static void newGame() {
		ChessGame.isDebug = true;
		GameScreen.setScreen(ChessGameScreen.screenGame);
	}

	static Pion put(Player player, Type type, int i, int j) {
		GameRules.currentPlayer = player;
		GameRules.currentType = type;
		GameRules.placePion(i, j);
		return GameRules.grid.getPion(i, j);
	}

	@Test
	public void placementKeepsEachSideToItsThreeRowsAndItsStock() {
		newGame();
		ChessGame.isDebug = false;
		Player blue = ChessGame.playerBlue, red = ChessGame.playerRed;
		assertNull(put(blue, Type.ROI, 0, 8));
		assertNull(put(blue, Type.ROI, 0, 2));
		assertNotNull(put(blue, Type.ROI, 0, 9));
		assertNotNull(put(blue, Type.ROI, 1, 11));
		assertNull(put(blue, Type.ROI, 2, 11)); // two kings only
		assertNotNull(put(red, Type.ROI, 3, 2));
		assertNull(put(red, Type.ROI, 3, 3));
		Oeuf egg = (Oeuf) put(red, Type.OEUF, 4, 0);
		put(red, Type.ROI, 4, 0); // a king cannot hatch from an egg
		assertNull(egg.content);
		put(red, Type.AIR, 4, 0);
		assertEquals(Type.AIR, egg.content);
		ChessGame.isDebug = true;
	}

	@Test
	public void fireReachesItsLinesAndTakesAKingButNotWaterNorBeforeTheEnemyHasPlayedSeven() {
		newGame();
		Player blue = ChessGame.playerBlue, red = ChessGame.playerRed;
		Pion fire = put(blue, Type.FEU, 4, 10);
		put(blue, Type.AIR, 5, 10);
		Pion king = put(red, Type.ROI, 4, 3);
		put(red, Type.EAU, 0, 10);
		GameRules.currentPlayer = blue;
		ChessGame.isDebug = false;
		ScreenGame.select(fire);
		assertTrue(fire.canMoveTo(4, 4) && fire.canMoveTo(1, 10) && fire.canMoveTo(4, 11));
		assertFalse(fire.canMoveTo(5, 10)); // its own air
		assertFalse(fire.canMoveTo(4, 3)); // red has not played seven moves yet
		red.nbCoupsJoues = 7;
		ScreenGame.select(fire);
		assertTrue(fire.cellsTake.contains(Cell.get(4, 3), true));
		assertFalse(fire.canMoveTo(0, 10)); // fire never takes water
		GameRules.play(4, 3);
		assertSame(fire, GameRules.grid.getPion(4, 3));
		assertTrue(blue.pionsPris.contains(king, true));
		assertFalse(red.pions.contains(king, true));
		assertEquals(1, blue.nbRoiPris);
		assertSame(red, GameRules.currentPlayer);
		assertFalse(ScreenGame.isEnd);
		GameScreen.setScreen(ChessGameScreen.screenGame); // the next game records its own history
		assertEquals(0, GameRules.historiqueActions.size);
		ChessGame.isDebug = true;
	}

	@Test
	public void anEggHatchesWhenItsOwnerHoldsJustTheJokersItCosts() {
		newGame();
		Player blue = ChessGame.playerBlue;
		Oeuf egg = (Oeuf) put(blue, Type.OEUF, 3, 9);
		put(blue, Type.AIR, 3, 9);
		ScreenGame.isPlacing = false;
		blue.nbJokers = 1; // hatching costs one
		ScreenGame.select(egg);
		GameRules.play(3, 9);
		assertEquals(Type.AIR, GameRules.grid.getPion(3, 9).type);
		assertEquals(0, blue.nbJokers);
	}

	@Test
	public void rangedMovesKeepToABoardWiderThanHigh() {
		newGame();
		GameRules.grid = new Grid(14, 12);
		Pion air = put(ChessGame.playerBlue, Type.AIR, 10, 9);
		ScreenGame.select(air); // reaches five cells along lines, and diagonals with a joker
		assertTrue(air.canMoveTo(13, 9) && air.canMoveTo(12, 11));
	}

	@Test
	public void anEggBroughtToTheEnemyEdgeWinsOrWhenMoreAreNeededTakesAPieceBackOnItsCell() {
		for (int needed = 1; needed <= 2; needed++) {
			GameRules.optionsBlue.nbOeufsAamenerAuBord.value = needed;
			newGame();
			Player blue = ChessGame.playerBlue;
			Pion egg = put(blue, Type.OEUF, 3, 1);
			put(blue, Type.AIR, 2, 1); // its escort
			put(ChessGame.playerRed, Type.AIR, 5, 5);
			GameRules.currentPlayer = blue;
			ScreenGame.isPlacing = false;
			ScreenGame.select(egg);
			GameRules.play(3, 0); // row 0 is blue's bordY
			assertEquals(needed == 1, ScreenGame.isEnd);
			assertEquals(needed == 2, ScreenGame.isRecupPion);
		}
		assertSame(ScreenGame.imageWinBlue, ScreenGame.imageWin); // from the first game
		cell(5, 5); // the board under the take-back choice, in red's turn: red's air stays unselected
		assertNull(GameRules.selectedPion);
		ChessGameScreen.screenGame.onTouched(1564, 320); // the king button of the take-back choice
		assertFalse(ScreenGame.isRecupPion);
		Pion king = GameRules.grid.getPion(3, 0);
		assertEquals(Type.ROI, king.type);
		assertEquals(3, king.i);
		assertEquals(0, king.j);
		assertEquals(Type.AIR, GameRules.grid.getPion(2, 1).type);
		assertEquals(2, ChessGame.playerBlue.pions.size); // the egg gave its place to the king
		GameRules.optionsBlue.nbOeufsAamenerAuBord.value = 1;
	}
}
