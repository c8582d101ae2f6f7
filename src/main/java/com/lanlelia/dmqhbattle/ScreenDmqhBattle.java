/*
 * A libGDX game screen for a two-player battle on a grid, built on GameRules and ChessGame for the
 * game logic. firstInit builds every image and button once at fixed screen coordinates, and
 * init/reset start each new game in the placement phase. onTouched sends each click through a
 * chain of modal states in order (piece recovery, end dialog, save-placement dialog, placement,
 * play) and then maps the pixel to a grid cell; display draws matching overlays. Player actions
 * are recorded as messages in GameRules.historiqueActions before GameRules applies them. Much of
 * the state and several helpers are public static, so they can be used without an instance, but
 * they read images that exist only after firstInit has run.
 */
package com.lanlelia.dmqhbattle;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.Cell;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.network.messages.game.ChangeBoussoleMessage;
import com.lanlelia.chess.network.messages.game.PassMessage;
import com.lanlelia.chess.network.messages.game.PlacementMessage;
import com.lanlelia.chess.pions.Oeuf;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.chess.pions.PionFactory;
import com.lanlelia.chess.screens.ChessGameScreen;
import com.lanlelia.chess.test.SavePlateau;
import com.lanlelia.chess.utils.BattleGraphics;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXText;
import com.lanlelia.gamelib.GDXTextButton;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.gamelib.Graphics;

public class ScreenDmqhBattle extends GameScreen {

	// Images
	private static GDXImage imageTurnBlack, imageTurnWhite, imageTurn;
    /**
     * Move markers start hidden in firstInit and become visible only through
     * updateMovementIconsWhite/Black, after which they stay shown.
     */
    private static GDXImage imageSelect, imageStartMovementWhite, imageEndMovementWhite, imageStartMovementBlack, imageEndMovementBlack;
	private GDXImage imageDialogConfirm;

	// Boutons
	private GDXButton btnRoi, btnFeu, btnEau, btnAir, btnOeuf, btnSupprPion, btnSeePionsPris, btnDeselect;
	private GDXButton btnPass, btnArmistice, btnSeeJokers;
	private GDXButton btnSeeHelp;

	// Placement
	private GDXButton btnFinishPlacement, btnSavePlacement, btnYes, btnNo;

	// Boussoles
	private static GDXImage imgFondBoussoleWhiteDisabled, imgFondBoussoleBlackDisabled;
	private static GDXImage imgFondBoussoleWhite, imgFondBoussoleBlack;
	private static GDXButton btnBoussolePlayerWhite, btnBoussolePlayerWhiteDiag, btnBoussolePlayerWhiteLines;
	private static GDXButton btnBoussolePlayerBlack, btnBoussolePlayerBlackDiag, btnBoussolePlayerBlackLines;

	// Jokers
	private GDXImage[] btnJokersWhite;
	private GDXImage[] btnJokersBlack;

	// Placements predefinis
	private GDXTextButton[] btnPlacements;
	/**
	 * Placement-phase flag: it stays true until both players have pressed the finish button, and
	 * changeTurn reads it to keep the AI from moving during placement.
	 */
	public static boolean isPlacing = true;
	/**
	 * Preview that follows the pointer during placement; its texture is set by setCurrentType or
	 * the delete button, and display skips it while the texture is still null.
	 */
	private static GDXImage imagePlacing;
	/**
	 * True while the save-placement dialog is open; onTouched then only handles Yes/No and returns
	 * before any grid handling.
	 */
	private boolean isPlacingConfirm;

	// Helpers
	private boolean isActionDelete = false;
	private boolean isHelpDisplayed = false;
	private boolean isJailDisplayed = false;
	/**
	 * Receives every typed character through keyTyped and supplies the name under which a
	 * placement is saved.
	 */
	public static GDXText textInput;
	private static GDXImage decor;

	private static GDXImage imagePrisonBlack, imagePrisonwWhite;
	private static GDXImage imageAideReglesBlack, imageAideReglesWhite;

	// Logique
	public static boolean isRecupPion, isEnd;

	@Override
	public void firstInit() {
		ChessGame.initGame();

		imagePlacing = new GDXImage();

		imageDialogConfirm = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/dialog.png");
		imageDialogConfirm.setPosition(500, 400);

		imageTurnBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/turn_black.png");
		imageTurnBlack.setPosition(1650, 600);
		imageTurnWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/turn_white.png");
		imageTurnWhite.setPosition(imageTurnBlack.getPosition());

		btnRoi = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/ROI", true, false, false);
		btnRoi.setPosition(1500, 256);
		btnFeu = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/FEU", true, false, false);
		btnFeu.setPosition(1500, 386);
		btnEau = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/EAU", true, false, false);
		btnEau.setPosition(1500, 514);
		btnAir = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/AIR", true, false, false);
		btnAir.setPosition(1500, 642);
		btnOeuf = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/OEUF", true, false, false);
		btnOeuf.setPosition(1500, 770);
		btnSupprPion = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/suppr_pion", true, false, false);
		btnSupprPion.setPosition(1500, 898);
		btnSeePionsPris = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/voir_pions_pris", true, false, false);
		btnSeePionsPris.setPosition(250, 900);
		btnDeselect = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/deselect", true, false, false);
		btnDeselect.setPosition(350, 900);
		btnPass = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/pass", true, false, false);
		btnPass.setPosition(1650, 450);
		btnArmistice = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/armistice", true, false, false);
		btnArmistice.setPosition(1650, 450);
		btnSeeJokers = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/voir_jokers", true, false, false);
		btnSeeJokers.setPosition(1500, 500);
		btnSeeHelp = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/voir_aide", true, false, false);
		btnSeeHelp.setPosition(10, 900);

		btnFinishPlacement = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/placement_fini", true, false, false);
		btnFinishPlacement.setPosition(1650, 500);
		btnSavePlacement = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/save_placement", true, false, false);
		btnSavePlacement.setPosition(1650, 400);

		btnYes = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/yes", true, false, false);
		// Yes and No are placed by offsets from the dialog image, so with the dialog at (500, 400)
		// Yes lands at (550, 750) and No at (950, 750); moving the dialog later does not move
		// them.
		btnYes.setPosition(imageDialogConfirm.getPosition().x + 50, imageDialogConfirm.getPosition().y + 350);
		btnNo = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/no", true, false, false);
		btnNo.setPosition(imageDialogConfirm.getPosition().x + 450, imageDialogConfirm.getPosition().y + 350);
		textInput = new GDXText(Fonts.TEXT, "");
		textInput.setPosition(imageDialogConfirm.getPosition().x + 50, imageDialogConfirm.getPosition().y + 150);

		// BOUSSOLES
		imgFondBoussoleBlackDisabled = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/fond_boussole_disabled.png");
		// The black compass stack sits at y=100 and the white one at y=724; both backgrounds and
		// both direction buttons share one spot, and updateDirections chooses which button is
		// live.
		imgFondBoussoleBlackDisabled.setPosition(1650, 100);
		imgFondBoussoleBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/fond_boussole_black.png");
		imgFondBoussoleBlack.setPosition(1650, 100);
		btnBoussolePlayerBlackDiag = new GDXButton(GDXGame.KIT_DIRECTORY + "/images/boussole_diagonales", true, false,
		        false);
		btnBoussolePlayerBlackDiag.setPosition(1650, 100);
		btnBoussolePlayerBlackLines = new GDXButton(GDXGame.KIT_DIRECTORY + "/images/boussole_horizontal_vertical",
		        true, false, false);
		btnBoussolePlayerBlackLines.setPosition(1650, 100);

		imgFondBoussoleWhiteDisabled = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/fond_boussole_disabled.png");
		imgFondBoussoleWhiteDisabled.setPosition(1650, 724);
		imgFondBoussoleWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/fond_boussole_white.png");
		imgFondBoussoleWhite.setPosition(1650, 724);
		btnBoussolePlayerWhiteDiag = new GDXButton(GDXGame.KIT_DIRECTORY + "/images/boussole_diagonales", true, false,
		        false);
		btnBoussolePlayerWhiteDiag.setPosition(1650, 724);
		btnBoussolePlayerWhiteLines = new GDXButton(GDXGame.KIT_DIRECTORY + "/images/boussole_horizontal_vertical",
		        true, false, false);
		btnBoussolePlayerWhiteLines.setPosition(1650, 724);

		// Selection
		imageSelect = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/selection.png");

		// Mouvements
		imageStartMovementWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/start_move_white.png");
		imageEndMovementWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/end_move_white.png");
		imageStartMovementBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/start_move_black.png");
		imageEndMovementBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/end_move_black.png");
		imageStartMovementWhite.setVisible(false);
		imageEndMovementWhite.setVisible(false);
		imageStartMovementBlack.setVisible(false);
		imageEndMovementBlack.setVisible(false);

		// JOKERS
		btnJokersWhite = new GDXImage[12];
		btnJokersBlack = new GDXImage[12];

		// Black
		for (int i = 0; i < 12; i++) {
			btnJokersBlack[i] = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/joker_black.png");
			if (i < 6) {
				btnJokersBlack[i].setPosition(1500, Positions.gridPos.y + i * 64);
			}
			else {
				btnJokersBlack[i].setPosition(1568, Positions.gridPos.y + (i - 6) * 64);
			}
		}

		// Blue
		for (int i = 0; i < 12; i++) {
			btnJokersWhite[i] = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/joker_white.png");
			if (i < 6) {
				btnJokersWhite[i].setPosition(1500,
				        Positions.gridPos.y + 1024 - 64 - i * 64);
			}
			else {
				btnJokersWhite[i].setPosition(1568,
				        Positions.gridPos.y + 1024 - 64 - (i - 6) * 64);
			}
		}

		// Placements
		btnPlacements = new GDXTextButton[ChessGame.mapPlacements.entrySet().size()];
		int b = 0;
		for (String namePlacement : ChessGame.mapPlacements.keySet()) {
			btnPlacements[b] = new GDXTextButton(GDXGame.KIT_DIRECTORY + "/boutons/void", true, false, false);
			btnPlacements[b].label = new GDXText(Fonts.TEXT, namePlacement);
			btnPlacements[b].setPosition(0, 250 + b * 50);

			b += 1;
		}

		// HELPERS
		decor = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/decor.png");
		imageAideReglesBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/aide_regles_rouges.png");
		imageAideReglesWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/aide_regles_bleus.png");
		imageAideReglesBlack.setPosition(5, 500);
		imageAideReglesWhite.setPosition(5, 500);
		imagePrisonBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/prison_rouges.png");
		imagePrisonwWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/prison_bleus.png");
		imagePrisonBlack.setPosition(5, 500);
		imagePrisonwWhite.setPosition(5, 500);

	}

	@Override
	public void init() {
		// If the color is neither WHITE nor BLACK, imageTurn keeps its previous value.
		if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
			imageTurn = imageTurnWhite;
		}
		else if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
			imageTurn = imageTurnBlack;
		}

		// This is the only place in this class that assigns the compass buttons, which
		// processBoussoles and drawBoussoles then dereference.
		updateDirections();

		PionFactory.initImages();
		// Each game records its own history.
		GameRules.historiqueActions = new Array();

		Cell.initCells(GameRules.grid.cols, GameRules.grid.rows);
		isRecupPion = false;
		isEnd = false;
		// Each new game starts back in the placement phase.
		reset();
	}

	/**
	 * Only isPlacing, isRecupPion, isEnd and GameRules are reset; the dialog, delete mode, help
	 * and jail toggles keep their current values.
	 */
	public void reset() {
		isPlacing = true;
		isRecupPion = false;
		isEnd = false;

		GameRules.reset();
	}

	@Override
	public void finish() {
	}

	@Override
	public void mouseMoved(int screenX, int screenY) {
		// The preview is shown only while the pointer maps to a grid cell, placed 64 pixels left
		// of and above the pointer.
		if (isPlacing) {
			int i = getGridX(screenX);
			int j = getGridY(screenY);
			if (GameRules.isInGrid(i, j)) {
				imagePlacing.setVisible(true);
				imagePlacing.setPosition(screenX - 64, screenY - 64);
			}
			else {
				imagePlacing.setVisible(false);
			}
		}
	}

	@Override
	public void keyTyped(char character) {
		// Characters are appended whether or not the save dialog is open; keyUp removes one on
		// DEL.
		textInput.addChar(character);
	}

	@Override
	public void keyUp(int keycode) {
		if (keycode == Input.Keys.DEL) {
			textInput.removeChar();
		}
	}

	@Override
	public void onTouched(int x, int y, int pointer, int button) {
		// The modes are checked in priority order. In recovery mode a click outside the five piece
		// buttons is ignored and the mode stays on.
		if (isRecupPion) {
			if (btnRoi.isClicked(x, y)) {
				GameRules.recupPion(Pion.Type.ROI);
				isRecupPion = false;
				return;
			}
			if (btnFeu.isClicked(x, y)) {
				GameRules.recupPion(Pion.Type.FEU);
				isRecupPion = false;
				return;
			}
			if (btnEau.isClicked(x, y)) {
				GameRules.recupPion(Pion.Type.EAU);
				isRecupPion = false;
				return;
			}
			if (btnAir.isClicked(x, y)) {
				GameRules.recupPion(Pion.Type.AIR);
				isRecupPion = false;
				return;
			}
			if (btnOeuf.isClicked(x, y)) {
				GameRules.recupPion(Pion.Type.OEUF);
				isRecupPion = false;
				return;
			}
			return;
		}
		else if (isEnd) {
			if (btnYes.isClicked(x, y)) {
				isEnd = false;
				// Yes restarts through init, which rebuilds history and cells; No leaves for the
				// intro screen.
				init();
			}
			else if (btnNo.isClicked(x, y)) {
				isEnd = false;
				changeScreen(ChessGameScreen.screenIntro);
			}
			return;
		}
		else if (isPlacingConfirm) {
			if (btnYes.isClicked(x, y)) {
				ChessGame.savePlacement(textInput.text);
				isPlacingConfirm = false;
			}
			else if (btnNo.isClicked(x, y)) {
				isPlacingConfirm = false;
			}
			return;
		}
		else if (isPlacing) {
			// Piece and delete buttons return early. Other clicks, including compass and preset
			// clicks, fall through to the grid handling below.
			if (btnRoi.isClicked(x, y)) {
				setCurrentType(Pion.Type.ROI);
				return;
			}
			if (btnFeu.isClicked(x, y)) {
				setCurrentType(Pion.Type.FEU);
				return;
			}
			if (btnEau.isClicked(x, y)) {
				setCurrentType(Pion.Type.EAU);
				return;
			}
			if (btnAir.isClicked(x, y)) {
				setCurrentType(Pion.Type.AIR);
				return;
			}
			if (btnOeuf.isClicked(x, y)) {
				setCurrentType(Pion.Type.OEUF);
				return;
			}
			if (btnSupprPion.isClicked(x, y)) {
				isActionDelete = true;
				imagePlacing.texture = btnSupprPion.img;
				return;
			}
			processBoussoles(x, y);

			// There is no break here, so every preset button is tested on each click.
			for (GDXTextButton btn : btnPlacements) {
				if (btn.isClicked(x, y)) {
					SavePlateau state = ChessGame.mapPlacements.get(btn.label.text);
					ChessGame.loadPlacement(state);
				}
			}

			// The player's pieces are recorded, and then the turn passes. changeTurn runs while
			// isPlacing is still true, so the AI never moves on this switch, even after the second
			// player finishes.
			if (btnFinishPlacement.isClicked(x, y)) {
				GameRules.historiqueActions.add(new PlacementMessage(GameRules.currentPlayer.color,
				        GameRules.currentPlayer.pions));
				GameRules.currentPlayer.hasFinishedPlacing = true;
				changeTurn();
				if (ChessGame.playerBlue.hasFinishedPlacing() && ChessGame.playerRed.hasFinishedPlacing()) {
					isPlacing = false;
				}
				return;
			}
			else if (btnSavePlacement.isClicked(x, y)) {
				isPlacingConfirm = true;
				textInput.setText("");
				return;
			}
		}
		else {
			// select or move
			if (btnSeePionsPris.isClicked(x, y)) {
				isJailDisplayed = !isJailDisplayed;
			}
			else if (btnDeselect.isClicked(x, y)) {
				GameRules.selectedPion = null;
			}
			else if (btnPass.isClicked(x, y)) {
				// The pass is logged before GameRules.pass runs, and only when canPass allows it.
				if (GameRules.currentPlayer.canPass()) {
					GameRules.historiqueActions.add(new PassMessage(GameRules.currentPlayer));
					GameRules.pass();
				}
			}
			else if (btnSeeHelp.isClicked(x, y)) {
				isHelpDisplayed = !isHelpDisplayed;
			}
			else if (btnSeeJokers.isClicked(x, y)) {
				GameRules.seeJokers();
			}
			else {
				processBoussoles(x, y);
			}
		}
		// grid click
		int i = getGridX(x);
		int j = getGridY(y);

		if (GameRules.isInGrid(i, j)) {
			if (isPlacing) {
				// Delete mode takes precedence over the chosen piece type; with no type chosen, a
				// grid click does nothing.
				if (isActionDelete) {
					GameRules.deletePion(i, j);
				}
				else if (GameRules.currentType != null) {
					GameRules.placePion(i, j);
				}
			}
			else {
				clickOnGrid(i, j);
			}
		}
	}

	/**
	 * WHITE maps to playerBlue and BLACK to playerRed. The message stores (acting color, target
	 * color), and changeBoussole gets the matching players, e.g. black clicking the white compass
	 * logs (BLACK, WHITE) and calls changeBoussole(playerRed, playerBlue).
	 */
	private void processBoussoles(int x, int y) {
		// boussoles
		if (btnBoussolePlayerWhite.isClicked(x, y)) {
			if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
				GameRules.historiqueActions.add(new ChangeBoussoleMessage(PlayerColor.BLACK, PlayerColor.WHITE));
				GameRules.changeBoussole(ChessGame.playerRed, ChessGame.playerBlue);
			}
			else if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
				GameRules.historiqueActions.add(new ChangeBoussoleMessage(PlayerColor.WHITE, PlayerColor.WHITE));
				GameRules.changeBoussole(ChessGame.playerBlue, ChessGame.playerBlue);
			}
		}
		else if (btnBoussolePlayerBlack.isClicked(x, y)) {
			if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
				GameRules.historiqueActions.add(new ChangeBoussoleMessage(PlayerColor.BLACK, PlayerColor.BLACK));
				GameRules.changeBoussole(ChessGame.playerRed, ChessGame.playerRed);
			}
			else if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
				GameRules.historiqueActions.add(new ChangeBoussoleMessage(PlayerColor.WHITE, PlayerColor.BLACK));
				GameRules.changeBoussole(ChessGame.playerBlue, ChessGame.playerRed);
			}
		}
	}

	/**
	 * The preview always uses the blue image set, indexed by enum ordinal, so imagesPionsBlue must
	 * follow Pion.Type order.
	 */
	private void setCurrentType(Pion.Type type) {
		GameRules.currentType = type;
		imagePlacing.texture = PionFactory.imagesPionsBlue[type.ordinal()].texture;
		isActionDelete = false;
	}

	/**
	 * With nothing selected, only an own piece can be selected. With a selection, an empty cell or
	 * an enemy piece goes to GameRules.play, and an own piece reselects, except that clicking the
	 * selected egg itself plays when it has content.
	 */
	private void clickOnGrid(int i, int j) {
		Pion pion = GameRules.grid.getPion(i, j);
		if (GameRules.selectedPion == null) {
			if (pion != null) {
				if (pion.player.color == GameRules.currentPlayer.color) {
					select(i, j);
				}
			}
		}
		else {
			if (pion == null) {
				GameRules.play(i, j);
			}
			else { // pion
				if (pion.player.color == GameRules.currentPlayer.color) {
					if (pion.type == Pion.Type.OEUF) {
						if (pion.i == GameRules.selectedPion.i && pion.j == GameRules.selectedPion.j) {
							Oeuf oeuf = (Oeuf) pion;
							if (oeuf.content != null) {
								GameRules.play(i, j);
							}
							else {
								select(i, j);
							}
						}
						else {
							select(i, j);
						}
					}
					else {
						select(i, j);
					}
				}
				else { // enemy
					GameRules.play(i, j);
				}
			}
		}
	}

	/**
	 * Requires a piece at (i, j); every caller checks this first. Its available cells are computed
	 * before the highlight moves onto it.
	 */
	private void select(int i, int j) {
		GameRules.selectedPion = GameRules.grid.getPion(i, j);
		GameRules.selectedPion.setAvailableCellsSuper();
		imageSelect.setPosition(GameRules.selectedPion.getPosition());
	}

	/**
	 * The AI moves only after placement, in AI mode, and when black is to play; updateTurn runs
	 * afterward, so the turn image follows the latest current player.
	 */
	public static void changeTurn() {
		GameRules.changeTurnPlayer();
		if (!isPlacing && ChessGame.isIA && GameRules.currentPlayer.color == PlayerColor.BLACK) {
			GameRules.playIA();
		}
		updateTurn();
	}

	/**
	 * Markers are placed in grid cells through BattleGraphics and stay visible until moved.
	 */
	public static void updateMovementIconsWhite(int start_i, int start_j, int end_i, int end_j) {
		imageStartMovementWhite.setVisible(true);
		imageEndMovementWhite.setVisible(true);
		BattleGraphics.setGridPosition(imageStartMovementWhite, start_i, start_j);
		BattleGraphics.setGridPosition(imageEndMovementWhite, end_i, end_j);
	}

	public static void updateMovementIconsBlack(int start_i, int start_j, int end_i, int end_j) {
		imageStartMovementBlack.setVisible(true);
		imageEndMovementBlack.setVisible(true);
		BattleGraphics.setGridPosition(imageStartMovementBlack, start_i, start_j);
		BattleGraphics.setGridPosition(imageEndMovementBlack, end_i, end_j);
	}

	public static void initTurn(Player currentPlayer) {
		GameRules.initTurn(currentPlayer);
		updateTurn();
	}

	public static void updateTurn() {
		if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
			imageTurn = imageTurnWhite;
		}
		else if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
			imageTurn = imageTurnBlack;
		}
	}

	/**
	 * The early check matters because the cast truncates toward zero, so a point just left of the
	 * grid would otherwise give column 0; e.g. with gridSize 128, x = gridPos.x + 300 gives 2.
	 */
	public static int getGridX(int x) {
		if (x < Positions.gridPos.x) {
			return -1;
		}
		return (int) ((x - Positions.gridPos.x) / Positions.gridSize);
	}

	public static int getGridY(int y) {
		if (y < Positions.gridPos.y) {
			return -1;
		}
		return (int) ((y - Positions.gridPos.y) / Positions.gridSize);
	}

	/**
	 * The red player drives the black compass button and the blue player drives the white one; an
	 * unmatched direction keeps the previous button.
	 */
	public static void updateDirections() {
		if (ChessGame.playerRed.directions == Player.Directions.DIAGONALES) {
			btnBoussolePlayerBlack = btnBoussolePlayerBlackDiag;
		}
		else if (ChessGame.playerRed.directions == Player.Directions.LIGNES_COLONNES) {
			btnBoussolePlayerBlack = btnBoussolePlayerBlackLines;
		}
		if (ChessGame.playerBlue.directions == Player.Directions.DIAGONALES) {
			btnBoussolePlayerWhite = btnBoussolePlayerWhiteDiag;
		}
		else if (ChessGame.playerBlue.directions == Player.Directions.LIGNES_COLONNES) {
			btnBoussolePlayerWhite = btnBoussolePlayerWhiteLines;
		}
	}

	@Override
	public void display() {
		// Drawing order puts the selection moves and highlight, then the move markers, under the
		// pieces, and the turn image and mode overlays on top.
		decor.draw();
		BattleGraphics.drawGrid();
		if (GameRules.selectedPion != null) {
			// draw cells pion
			GameRules.selectedPion.drawDeplacement();
			Graphics.drawWithRatio(imageSelect, Positions.gridSize, Positions.gridSize);
		}

		// the mouvement
		Graphics.drawWithRatio(imageStartMovementWhite, Positions.gridSize, Positions.gridSize);
		Graphics.drawWithRatio(imageEndMovementWhite, Positions.gridSize, Positions.gridSize);
		Graphics.drawWithRatio(imageStartMovementBlack, Positions.gridSize, Positions.gridSize);
		Graphics.drawWithRatio(imageEndMovementBlack, Positions.gridSize, Positions.gridSize);

		GameRules.grid.draw();

		imageTurn.draw();

		// isEnd is checked before isRecupPion here, while onTouched checks isRecupPion first.
		if (isEnd) {
			imageDialogConfirm.draw();
			btnYes.draw();
			btnNo.draw();
		}
		else if (isRecupPion) {
			drawButtonsPions();
		}
		else {

			if (isPlacingConfirm) {
				imageDialogConfirm.draw();
				btnYes.draw();
				btnNo.draw();
				textInput.draw();
			}
			else {
				if (isPlacing) {
					// The placement preview is drawn only for desktop or applet application types.
					if (Gdx.app.getType() == Application.ApplicationType.Desktop
					        || Gdx.app.getType() == Application.ApplicationType.Applet) {
						if (imagePlacing.texture != null && imagePlacing.isVisible()) {
							imagePlacing.draw(imagePlacing.getPositionScale().x, imagePlacing.getPositionScale().y,
							        Positions.gridSize, Positions.gridSize);
						}
					}
					drawButtonsPions();
					btnFinishPlacement.draw();
					btnSavePlacement.draw();
					for (GDXButton button : btnPlacements) {
						button.draw();
					}
					drawBoussoles();
				}
				else {
					// The null checks guard slots, but an nbJokers above 12 would still index past
					// the array.
					for (int i = 0; i < ChessGame.playerRed.nbJokers; i++) {
						if (btnJokersBlack[i] != null) {
							btnJokersBlack[i].draw();
						}
					}
					for (int i = 0; i < ChessGame.playerBlue.nbJokers; i++) {
						if (btnJokersWhite[i] != null) {
							btnJokersWhite[i].draw();
						}
					}
					btnPass.draw();
					btnSeeJokers.draw();
					btnSeePionsPris.draw();
					btnSeeHelp.draw();
					btnDeselect.draw();

					drawBoussoles();

					if (isHelpDisplayed) {
						if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
							imageAideReglesBlack.draw();
						}
						else if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
							imageAideReglesWhite.draw();
						}
					}

					if (isJailDisplayed) {
						// Captured pieces 0-2 go in a row at y=250 (x=10, 138, 266) and from index
						// 3 on in a row at y=120 restarting at x=10, e.g. i=5 is at (266, 120).
						for (int i = 0; i < GameRules.currentPlayer.pionsPris.size; i++) {
							Pion pion = GameRules.currentPlayer.pionsPris.get(i);
							if (i > 2) {
								pion.image.draw(10 + (i - 3) * 128, 120);
							}
							else {
								pion.image.draw(10 + i * 128, 250);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * The current player's own compass background shows canChangeBoussole and the opponent's shows
	 * canChangeBoussoleOpponent; the direction buttons are drawn on top of both.
	 */
	private void drawBoussoles() {
		if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
			if (GameRules.currentPlayer.optionsPlayer.canChangeBoussole.value) {
				imgFondBoussoleWhite.draw();
			}
			else {
				imgFondBoussoleWhiteDisabled.draw();
			}

			if (GameRules.currentPlayer.optionsPlayer.canChangeBoussoleOpponent.value) {
				imgFondBoussoleBlack.draw();
			}
			else {
				imgFondBoussoleBlackDisabled.draw();
			}
		}
		else if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
			if (GameRules.currentPlayer.optionsPlayer.canChangeBoussole.value) {
				imgFondBoussoleBlack.draw();
			}
			else {
				imgFondBoussoleBlackDisabled.draw();
			}

			if (GameRules.currentPlayer.optionsPlayer.canChangeBoussoleOpponent.value) {
				imgFondBoussoleWhite.draw();
			}
			else {
				imgFondBoussoleWhiteDisabled.draw();
			}
		}

		btnBoussolePlayerWhite.draw();
		btnBoussolePlayerBlack.draw();

	}

	/**
	 * Each piece button is drawn over the current player's background image, so the panel changes
	 * with the turn.
	 */
	private void drawButtonsPions() {
		GameRules.currentPlayer.imageFond.draw(btnRoi.getPositionScale());
		GameRules.currentPlayer.imageFond.draw(btnFeu.getPositionScale());
		GameRules.currentPlayer.imageFond.draw(btnEau.getPositionScale());
		GameRules.currentPlayer.imageFond.draw(btnAir.getPositionScale());
		GameRules.currentPlayer.imageFond.draw(btnOeuf.getPositionScale());
		GameRules.currentPlayer.imageFond.draw(btnSupprPion.getPositionScale());
		btnRoi.draw();
		btnFeu.draw();
		btnEau.draw();
		btnAir.draw();
		btnOeuf.draw();
		btnSupprPion.draw();
	}

	/**
	 * Escape clears the selection just like the deselect button.
	 */
	@Override
	public void process(float dt) {
		// deselect the current pion on Escape
		if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
			GameRules.selectedPion = null;
		}
	}

}
