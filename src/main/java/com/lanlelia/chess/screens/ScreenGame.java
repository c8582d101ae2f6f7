/*
 * Runs the in-game screen: firstInit loads the images and buttons once, init rebuilds the
 * saved-placement buttons and resets the per-game state, and display and onTouched then branch on
 * the same mode flags. The static flags isPlacing, isRecupPion and isEnd, the private dialog flags
 * and the shared GameRules state decide which overlay is drawn and which clicks are handled.
 * onTouched sends a click to a dialog, a placement or play button, or a boussole, and when no
 * branch has returned it maps the click to a grid cell. Placement, pass and boussole actions are
 * added to GameRules.historiqueActions, and in network games the newest entry is sent to the
 * opponent.
 */
package com.lanlelia.chess.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.utils.Array;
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
import com.lanlelia.chess.test.SavePlateau;
import com.lanlelia.chess.utils.BattleGraphics;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.chess.utils.SavePlacementState;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXText;
import com.lanlelia.gamelib.GDXTextButton;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Language;
import com.lanlelia.gamelib.network.server.AcceptInvitationMessage;

public class ScreenGame extends ChessGameScreen {
	/**
	 * imageTurn always points at imageTurnWhite or imageTurnBlack; init and updateTurn swap it and
	 * display draws it every frame. It is static because the static turn helpers reassign it.
	 */
	private static GDXImage imageTurnBlack, imageTurnWhite, imageTurn;
	private static GDXImage imageSelect;
	/**
	 * These markers are hidden by init, shown and moved by updateMovementIconsWhite and
	 * updateMovementIconsBlack, and drawn each frame scaled to one grid cell.
	 */
	private static GDXImage imageStartMovementWhite, imageEndMovementWhite, imageStartMovementBlack, imageEndMovementBlack;

	/**
	 * Each red button sits at the same position as its blue partner (x 1500, y from 256 up to
	 * 770), so only the red ones are hit-tested, and drawButtonsPions draws the current player's
	 * colour in those slots.
	 */
	private GDXButton btnRoiRed, btnFeuRed, btnEauRed, btnAirRed, btnOeufRed;
	private GDXButton btnRoiBlue, btnFeuBlue, btnEauBlue, btnAirBlue, btnOeufBlue;

	private GDXButton btnSupprPion, btnSeePionsPris, btnDeselect, btnPass, btnArmistice, btnSeeJokers, btnSeeOptions, btnSeeHelp,
			btnFinishPlacement, btnSavePlacementPlayer, btnSavePlacement;
	private GDXButton btnBlueTurn, btnRedTurn;
	private static GDXImage imgFondBoussoleWhiteDisabled, imgFondBoussoleBlackDisabled, imgFondBoussoleWhite, imgFondBoussoleBlack;
	/**
	 * btnBoussolePlayerWhite and btnBoussolePlayerBlack only alias one of the Diag or Lines
	 * buttons of the same side, chosen in updateDirections; all of a side's variants share one
	 * position.
	 */
	private static GDXButton btnBoussolePlayerWhite, btnBoussolePlayerWhiteDiag, btnBoussolePlayerWhiteLines, btnBoussolePlayerBlack,
			btnBoussolePlayerBlackDiag, btnBoussolePlayerBlackLines;

	/**
	 * One image per possible joker; drawJokers draws only the first nbJokers of each side.
	 */
	private GDXImage[] btnJokersWhite, btnJokersBlack;
	private GDXTextButton[] btnPlacements;
	private GDXTextButton[] btnPlacementsPlayer;
	/**
	 * True from reset until both players have finished placement; display and onTouched use it to
	 * choose between the placement and play controls.
	 */
	public static boolean isPlacing = true;
	private static GDXImage imagePlacing;
	/**
	 * While either flag is set, isTypingName returns true and the next Yes click saves the
	 * placement under textInput.text.
	 */
	private boolean isSavePlacingConfirm, isSavePlacingPlayerConfirm;
	/**
	 * Set when both players finish placement outside a network game; until a colour is picked,
	 * clicks only reach btnBlueTurn and btnRedTurn.
	 */
	private boolean isTurnConfirm;

	private boolean isActionDelete = false;
	private boolean isHelpDisplayed = false;
	private boolean isJailDisplayed = false;

	private static GDXImage decor;
	private static GDXImage imagePrisonBlack, imagePrisonwWhite;
	private static GDXImage imageAideReglesBlack, imageAideReglesWhite;
	public static GDXImage imageWinRed, imageWinBlue, imageWinNull, imageWin;

	/**
	 * This class only clears these two flags; while isRecupPion is set a click chooses the Pion
	 * type passed to GameRules.recupPion, and while isEnd is set the end dialog offers a replay or
	 * a return to the menu.
	 */
	public static boolean isRecupPion, isEnd;

	@Override
	public void firstInit() {
		imagePlacing = new GDXImage();

		imageTurnBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/turn_black.png");
		imageTurnBlack.setPosition(1650, 600);
		imageTurnWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/turn_white.png");
		imageTurnWhite.setPosition(imageTurnBlack.getPosition());

		btnRoiBlue = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/blue/roi", true, false, false);
		btnRoiBlue.setPosition(1500, 256);
		btnFeuBlue = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/blue/feu", true, false, false);
		btnFeuBlue.setPosition(1500, 386);
		btnEauBlue = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/blue/eau", true, false, false);
		btnEauBlue.setPosition(1500, 514);
		btnAirBlue = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/blue/air", true, false, false);
		btnAirBlue.setPosition(1500, 642);
		btnOeufBlue = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/blue/oeuf", true, false, false);
		btnOeufBlue.setPosition(1500, 770);
		btnRoiRed = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/red/roi", true, false, false);
		btnRoiRed.setPosition(1500, 256);
		btnFeuRed = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/red/feu", true, false, false);
		btnFeuRed.setPosition(1500, 386);
		btnEauRed = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/red/eau", true, false, false);
		btnEauRed.setPosition(1500, 514);
		btnAirRed = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/red/air", true, false, false);
		btnAirRed.setPosition(1500, 642);
		btnOeufRed = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/red/oeuf", true, false, false);
		btnOeufRed.setPosition(1500, 770);

		btnSupprPion = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/suppr_pion", true, false, false);
		btnSupprPion.setPosition(1500, 898);

		btnSeeHelp = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/voir_aide", true, false, false);
		btnSeeHelp.setPosition(10, 50);

		btnSeeOptions = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/voir_options", true, false, false);
		btnSeeOptions.setPosition(110, 50);
		btnSeePionsPris = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/voir_pions_pris", true, false, false);
		btnSeePionsPris.setPosition(210, 50);
		btnDeselect = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/deselect", true, false, false);
		btnDeselect.setPosition(310, 50);
		btnPass = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/pass", true, false, false);
		btnPass.setPosition(1650, 450);
		btnArmistice = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/armistice", true, false, false);
		btnArmistice.setPosition(1650, 450);
		btnSeeJokers = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/voir_jokers", true, false, false);
		btnSeeJokers.setPosition(1500, 500);

		btnFinishPlacement = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/placement_fini", true, false, false);
		btnFinishPlacement.setPosition(1650, 500);
		btnSavePlacement = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/save_placement", true, false, false);
		btnSavePlacement.setPosition(1650, 400);
		btnSavePlacementPlayer = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/save_placement_joueur", true, false, false);
		btnSavePlacementPlayer.setPosition(1650, 400);
		btnBlueTurn = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/blue", true, false, false);
		// The turn-choice buttons are laid out relative to imageDialogConfirm, so that image must
		// already exist when firstInit runs.
		btnBlueTurn.setPosition(imageDialogConfirm.getPosition().x + 50, imageDialogConfirm.getPosition().y + 350);
		btnRedTurn = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/red", true, false, false);
		btnRedTurn.setPosition(imageDialogConfirm.getPosition().x + 450, imageDialogConfirm.getPosition().y + 350);

		imgFondBoussoleBlackDisabled = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/fond_boussole_disabled.png");
		imgFondBoussoleBlackDisabled.setPosition(1650, 100);
		imgFondBoussoleBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/fond_boussole_black.png");
		imgFondBoussoleBlack.setPosition(1650, 100);
		btnBoussolePlayerBlackDiag = new GDXButton(GDXGame.KIT_DIRECTORY + "/images/boussole_diagonales", true, false, false);
		btnBoussolePlayerBlackDiag.setPosition(1650, 100);
		btnBoussolePlayerBlackLines = new GDXButton(GDXGame.KIT_DIRECTORY + "/images/boussole_horizontal_vertical", true, false, false);
		btnBoussolePlayerBlackLines.setPosition(1650, 100);

		imgFondBoussoleWhiteDisabled = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/fond_boussole_disabled.png");
		imgFondBoussoleWhiteDisabled.setPosition(1650, 724);
		imgFondBoussoleWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/fond_boussole_white.png");
		imgFondBoussoleWhite.setPosition(1650, 724);
		btnBoussolePlayerWhiteDiag = new GDXButton(GDXGame.KIT_DIRECTORY + "/images/boussole_diagonales", true, false, false);
		btnBoussolePlayerWhiteDiag.setPosition(1650, 724);
		btnBoussolePlayerWhiteLines = new GDXButton(GDXGame.KIT_DIRECTORY + "/images/boussole_horizontal_vertical", true, false, false);
		btnBoussolePlayerWhiteLines.setPosition(1650, 724);

		imageSelect = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/selection.png");

		imageStartMovementWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/start_move_white.png");
		imageEndMovementWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/end_move_white.png");
		imageStartMovementBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/start_move_black.png");
		imageEndMovementBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/end_move_black.png");

		btnJokersWhite = new GDXImage[GameRules.NB_JOKERS_MAX];
		btnJokersBlack = new GDXImage[GameRules.NB_JOKERS_MAX];

		// The first six black jokers fill a column at x 1500 going down from the grid's top edge
		// in 64-pixel steps; later ones start a second column at x 1568, so i = 7 lands at (1568,
		// gridPos.y + 64).
		for (int i = 0; i < GameRules.NB_JOKERS_MAX; i++) {
			btnJokersBlack[i] = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/joker_black.png");
			if (i < 6) {
				btnJokersBlack[i].setPosition(1500, Positions.gridPos.y + i * 64);
			} else {
				btnJokersBlack[i].setPosition(1568, Positions.gridPos.y + (i - 6) * 64);
			}
		}
		// White jokers mirror the black ones from the opposite end: i = 0 sits at gridPos.y + 960
		// and each next one is 64 pixels lower in y, with i from 6 on moved to x 1568.
		for (int i = 0; i < GameRules.NB_JOKERS_MAX; i++) {
			btnJokersWhite[i] = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/joker_white.png");
			if (i < 6) {
				btnJokersWhite[i].setPosition(1500, Positions.gridPos.y + 1024 - 64 - i * 64);
			} else {
				btnJokersWhite[i].setPosition(1568, Positions.gridPos.y + 1024 - 64 - (i - 6) * 64);
			}
		}

		decor = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/decor.png");
		imageAideReglesBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/aide_regles_rouges.png");
		imageAideReglesWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/aide_regles_bleus.png");
		imageAideReglesBlack.setPosition(5, 500);
		imageAideReglesWhite.setPosition(5, 500);
		imagePrisonBlack = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/prison_red.png");
		imagePrisonwWhite = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/prison_blue.png");
		imagePrisonBlack.setPosition(5, 500);
		imagePrisonwWhite.setPosition(5, 500);
		imageWinRed = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/red_victory.png");
		imageWinRed.setPosition(562, 224);
		imageWinBlue = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/blue_victory.png");
		imageWinBlue.setPosition(562, 224);
		imageWinNull = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/partie_nulle.png");
		imageWinNull.setPosition(562, 224);

		// setCurrentType and drawButtonsPions later read PionFactory's image arrays, so they are
		// filled here once.
		PionFactory.initImages();
	}

	@Override
	public void init() {
		// ChessGame.initGame runs first because the placement maps read just after must already be
		// filled.
		ChessGame.initGame();
		btnPlacements = new GDXTextButton[ChessGame.mapPlacements.entrySet().size()];
		btnPlacementsPlayer = new GDXTextButton[ChessGame.mapPlacementsPlayer.entrySet().size()];
		int b = 0;
		// Buttons are stacked 50 pixels apart from y 250 in the map's key order, so the third
		// saved name (b = 2) sits at y 350; the label text doubles as the map key when the button
		// is clicked.
		for (String namePlacement : ChessGame.mapPlacements.keySet()) {
			btnPlacements[b] = new GDXTextButton(GDXGame.KIT_DIRECTORY + "/boutons/void", true, false, false);
			btnPlacements[b].label = new GDXText(Fonts.TEXT, namePlacement);
			btnPlacements[b].setPosition(0, 250 + b * 50);
			b++;
		}

		b = 0;
		for (String namePlacementPlayer : ChessGame.mapPlacementsPlayer.keySet()) {
			btnPlacementsPlayer[b] = new GDXTextButton(GDXGame.KIT_DIRECTORY + "/boutons/void", true, false, false);
			btnPlacementsPlayer[b].label = new GDXText(Fonts.TEXT, namePlacementPlayer);
			btnPlacementsPlayer[b].setPosition(0, 250 + b * 50);
			b++;
		}
		isTurnConfirm = false;
		isSavePlacingConfirm = false;
		isSavePlacingPlayerConfirm = false;
		// imageTurn is chosen from the player who is current before reset runs; if the colour is
		// neither WHITE nor BLACK the previous image stays.
		if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
			imageTurn = imageTurnWhite;
		} else if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
			imageTurn = imageTurnBlack;
		}

		imageStartMovementWhite.setVisible(false);
		imageEndMovementWhite.setVisible(false);
		imageStartMovementBlack.setVisible(false);
		imageEndMovementBlack.setVisible(false);

		// Chooses which boussole buttons display and processBoussoles will use for this game's
		// directions.
		updateDirections();

		// Each game records its own history.
		GameRules.historiqueActions = new Array();
		// reset goes last, so each new game starts in the placement phase with no dialog open.
		reset();
	}

	/**
	 * Puts the screen back in the placement phase with the recovery and end dialogs closed, then
	 * resets the rules state through GameRules.reset.
	 */
	public void reset() {
		isPlacing = true;
		isRecupPion = false;
		isEnd = false;

		GameRules.reset();
	}

	@Override
	public void finish() {}

	@Override
	public void mouseMoved(int screenX, int screenY) {
		// The placing preview follows the cursor only in the placement phase and only over grid
		// cells; it is offset by 64 pixels, so a cursor at (700, 500) puts the preview at (636,
		// 436).
		if (isPlacing) {
			int i = getGridX(screenX), j = getGridY(screenY);

			if (GameRules.isInGrid(i, j)) {
				imagePlacing.setVisible(true);
				imagePlacing.setPosition(screenX - 64, screenY - 64);
			} else {
				imagePlacing.setVisible(false);
			}
		}
	}

	@Override
	public void keyTyped(char character) {
		// Every typed character is appended, and the text is only read when a save dialog is
		// confirmed with Yes.
		textInput.addChar(character);
	}

	@Override
	public boolean isTypingName() {
		// process reads this to keep the M key from leaving the screen while a name is typed.
		return isSavePlacingConfirm || isSavePlacingPlayerConfirm;
	}

	@Override
	public void keyUp(int keycode) {
		// Suppression
		if (keycode == Input.Keys.BACKSPACE) {
			textInput.removeChar();
		}
	}

	@Override
	public void onTouched(int x, int y) {
		// In a network game this window plays only its own side (host blue, guest red), in its
		// turn; the end dialog stays open to both.
		if (ChessGame.isNetwork && !isEnd && GDXGameNet.playerNet.isHote != (GameRules.currentPlayer == ChessGame.playerBlue))
			return;
		// A NullPointerException anywhere in the click handling is printed and reported through
		// ChessGame.saveBug, so the click is dropped and the screen keeps running.
		try {
			// The dialogs are checked in a fixed order and each one handles the click alone, so
			// only the topmost open dialog reacts.
			if (isTurnConfirm) {
				if (btnBlueTurn.isClicked(x, y)) {
					initTurn(ChessGame.playerBlue);
					isTurnConfirm = false;
				} else if (btnRedTurn.isClicked(x, y)) {
					initTurn(ChessGame.playerRed);
					isTurnConfirm = false;
					// In a CPU game the computer plays red's first move.
					if (ChessGame.isIA) {
						GameRules.playIA();
					}
				}
				return;
			} else if (isRecupPion) {
				// Only the red buttons are tested because the blue ones occupy the same spots; the
				// first match chooses the Pion type to recover and closes the dialog.
				if (btnRoiRed.isClicked(x, y)) {
					GameRules.recupPion(Pion.Type.ROI);
					isRecupPion = false;
					return;
				}
				if (btnFeuRed.isClicked(x, y)) {
					GameRules.recupPion(Pion.Type.FEU);
					isRecupPion = false;
					return;
				}
				if (btnEauRed.isClicked(x, y)) {
					GameRules.recupPion(Pion.Type.EAU);
					isRecupPion = false;
					return;
				}
				if (btnAirRed.isClicked(x, y)) {
					GameRules.recupPion(Pion.Type.AIR);
					isRecupPion = false;
					return;
				}
				if (btnOeufRed.isClicked(x, y)) {
					GameRules.recupPion(Pion.Type.OEUF);
					isRecupPion = false;
					return;
				}
				// Clicks outside the five buttons are ignored until a type is picked.
				return;
			} else if (isEnd) {
				// Dialog de fin de partie.
				if (btnYes.isClicked(x, y)) {// Rejouer
					// In a network game the server's pairing begins the new game in both windows.
					if (ChessGame.isNetwork) {
						// The host sends its own id first and the guest sends its opponent's id
						// first, so both windows send the pair in the same host-then-guest order.
						int id = GDXGameNet.playerNet.id, opponentId = GDXGameNet.playerNet.opponentId;
						GDXGameNet.clientToServer.sendToServer(GDXGameNet.playerNet.isHote ? new AcceptInvitationMessage(id, opponentId) : new AcceptInvitationMessage(opponentId, id));
						return;
					}
					// The flag is cleared before init, so the rebuilt game is not still in the end
					// dialog.
					isEnd = false;
					init();
					return;
				} else if (btnNo.isClicked(x, y)) {// Retour menu
					isEnd = false;
					changeScreen(screenIntro);
					return;
				}
				return;
			} else if (isSavePlacingConfirm) {
				// Sauvegarder le placement
				if (btnYes.isClicked(x, y)) {
					// The name is whatever textInput holds; it was cleared when the dialog opened.
					ChessGame.savePlacement(textInput.text);
					isSavePlacingConfirm = false;
				} else if (btnNo.isClicked(x, y)) {
					isSavePlacingConfirm = false;
				}
				return;
			} else if (isSavePlacingPlayerConfirm) {
				if (btnYes.isClicked(x, y)) {
					ChessGame.savePlacementPlayer(GameRules.currentPlayer, textInput.text);
					isSavePlacingPlayerConfirm = false;
				} else if (btnNo.isClicked(x, y)) {
					isSavePlacingPlayerConfirm = false;
				}
			} else if (isMessageAlert) {
				if (btnOk.isClicked(x, y)) {
					isMessageAlert = false;
					return;
				}
				return;
			} else {
				// In placement, the Pion-type buttons, the delete tool, the boussoles and the
				// saved layouts are checked in turn; a click that matches none of them still
				// reaches the grid handling below.
				if (isPlacing) {
					if (btnRoiRed.isClicked(x, y)) {
						setCurrentType(Pion.Type.ROI);
						return;
					}
					if (btnFeuRed.isClicked(x, y)) {
						setCurrentType(Pion.Type.FEU);
						return;
					}
					if (btnEauRed.isClicked(x, y)) {
						setCurrentType(Pion.Type.EAU);
						return;
					}
					if (btnAirRed.isClicked(x, y)) {
						setCurrentType(Pion.Type.AIR);
						return;
					}
					if (btnOeufRed.isClicked(x, y)) {
						setCurrentType(Pion.Type.OEUF);
						return;
					}
					if (btnSupprPion.isClicked(x, y)) {
						// The preview switches to the delete icon, and setCurrentType turns delete
						// mode off again.
						isActionDelete = true;
						imagePlacing.texture = btnSupprPion.img;
						return;
					}

					// processBoussoles reports nothing back, so the saved-layout buttons are still
					// checked after it.
					processBoussoles(x, y);

					// The label text is the key from init, so the clicked button loads the layout
					// saved under that name.
					for (GDXTextButton button : btnPlacements) {
						if (button.isClicked(x, y)) {
							SavePlateau state = ChessGame.mapPlacements.get(button.label.text);
							ChessGame.loadPlacement(state);
						}
					}
					for (GDXTextButton button : btnPlacementsPlayer) {
						if (button.isClicked(x, y)) {
							SavePlacementState state = ChessGame.mapPlacementsPlayer.get(button.label.text);
							ChessGame.loadPlacementPlayer(state);
						}
					}
					// The PlacementMessage holds the current player's pions, is added to the
					// history before the turn changes, and the same history entry is what goes to
					// the opponent.
					if (btnFinishPlacement.isClicked(x, y)) {
						GameRules.historiqueActions.add(new PlacementMessage(GameRules.currentPlayer.color, GameRules.currentPlayer.pions));
						if (ChessGame.isNetwork)
							GDXGameNet.clientToServer.sendToOpponent(GameRules.historiqueActions.peek());
						GameRules.currentPlayer.hasFinishedPlacing = true;
						changeTurn();
						// After changeTurn the current player is the other side, so the preview
						// texture is rebuilt in that player's colour.
						if (GameRules.currentType != null) {
							setCurrentType(GameRules.currentType);
						}
						// Placement ends only once both sides have finished; a local game then
						// shows the turn-choice dialog instead of starting a turn.
						if (ChessGame.playerBlue.hasFinishedPlacing() && ChessGame.playerRed.hasFinishedPlacing()) {
							isPlacing = false;
							isTurnConfirm = !ChessGame.isNetwork;
							textMessage.setText(Language.tr("message_choix_joueur_commence"));
							// A network game asks no one: blue starts, as in PlacementMessage.
							if (ChessGame.isNetwork)
								initTurn(ChessGame.playerBlue);
						}
						return;
					}
					// Opens the naming dialog with an empty input and the prompt text.
					if (btnSavePlacement.isClicked(x, y)) {
						isSavePlacingConfirm = true;
						textMessage.setText(Language.tr("saisir_un_nom"));
						textInput.setText("");
						return;
					}
					if (btnSavePlacementPlayer.isClicked(x, y)) {
						isSavePlacingPlayerConfirm = true;
						return;
					}
				} else {
					// In the play phase at most one button acts per click, and the boussoles are
					// tried only when no button matched.
					if (btnSeePionsPris.isClicked(x, y)) {
						isJailDisplayed = !isJailDisplayed;
					} else if (btnDeselect.isClicked(x, y)) {
						GameRules.selectedPion = null;
					} else if (btnPass.isClicked(x, y)) {
						// A pass is recorded and sent before GameRules.pass runs, so the opponent
						// gets the same PassMessage; when canPass is false an alert opens instead.
						if (GameRules.currentPlayer.canPass()) {
							GameRules.historiqueActions.add(new PassMessage(GameRules.currentPlayer));
							if (ChessGame.isNetwork)
								GDXGameNet.clientToServer.sendToOpponent(GameRules.historiqueActions.peek());
							GameRules.pass();
						} else {
							isMessageAlert = true;
							textMessage.setText(Language.tr("message_pass_impossible"));
						}
					} else if (btnSeeHelp.isClicked(x, y)) {
						isHelpDisplayed = !isHelpDisplayed;
					} else if (btnSeeOptions.isClicked(x, y)) {
						// The flag lets the options screen know it was opened during a game.
						ScreenOptions.isIngame = true;
						changeScreen(screenOptions);
					} else if (btnSeeJokers.isClicked(x, y)) {
						GameRules.seeJokers();
					} else {
						processBoussoles(x, y);
					}
				}
			}

			// For a grid starting at x 448 with 128-pixel cells, a click at x 700 gives column
			// (700 - 448) / 128 = 1.
			int i = getGridX(x);
			int j = getGridY(y);
			if (GameRules.isInGrid(i, j)) {
				if (isPlacing) {
					// Delete mode wins over placing, and nothing is placed until a Pion type has
					// been chosen.
					if (isActionDelete) {
						GameRules.deletePion(i, j);
					} else if (GameRules.currentType != null) {
						GameRules.placePion(i, j);
					}
				} else {
					clickOnGrid(i, j);
				}
			}

			// Debug
			if (ChessGame.isDebug) {
				for (int bj = 0; bj < btnJokersWhite.length; bj++) {
					if (btnJokersWhite[bj].isPointed(x, y)) {
						ChessGame.playerBlue.perdJoker(1);
					}
				}
				for (int bj = 0; bj < btnJokersBlack.length; bj++) {
					if (btnJokersBlack[bj].isPointed(x, y)) {
						ChessGame.playerRed.perdJoker(1);
					}
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
			ChessGame.saveBug();
		}
	}

	/**
	 * The white button belongs to the blue player and the black one to the red player; the message
	 * records the acting colour and the target colour before GameRules.changeBoussole gets the
	 * matching Player objects.
	 */
	private void processBoussoles(int x, int y) {
		// Boussole du joueur blanc
		if (btnBoussolePlayerWhite.isClicked(x, y)) {
			if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
				GameRules.historiqueActions.add(new ChangeBoussoleMessage(PlayerColor.BLACK, PlayerColor.WHITE));
				GameRules.changeBoussole(ChessGame.playerRed, ChessGame.playerBlue);
			} else if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
				GameRules.historiqueActions.add(new ChangeBoussoleMessage(PlayerColor.WHITE, PlayerColor.WHITE));
				GameRules.changeBoussole(ChessGame.playerBlue, ChessGame.playerBlue);
			}
		}
		// Boussole du joueur rouge
		else if (btnBoussolePlayerBlack.isClicked(x, y)) {
			if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
				GameRules.historiqueActions.add(new ChangeBoussoleMessage(PlayerColor.BLACK, PlayerColor.BLACK));
				GameRules.changeBoussole(ChessGame.playerRed, ChessGame.playerRed);
			} else if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
				GameRules.historiqueActions.add(new ChangeBoussoleMessage(PlayerColor.WHITE, PlayerColor.BLACK));
				GameRules.changeBoussole(ChessGame.playerBlue, ChessGame.playerRed);
			}
		} else {
			// No boussole was hit, so nothing is recorded or sent.
			return;
		}
		// The change goes to the opponent, whose ChangeBoussoleMessage replays it.
		if (ChessGame.isNetwork)
			GDXGameNet.clientToServer.sendToOpponent(GameRules.historiqueActions.peek());
	}

	private void setCurrentType(Pion.Type type) {
		GameRules.currentType = type;
		if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
			// Indexing by ordinal means the PionFactory image arrays must follow the order of
			// Pion.Type.
			imagePlacing.texture = PionFactory.imagesPionsBlue[type.ordinal()].texture;
		} else if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
			imagePlacing.texture = PionFactory.imagesPionsRed[type.ordinal()].texture;

		}
		// Choosing a type always leaves delete mode.
		isActionDelete = false;
	}

	/**
	 * With no selection, only a Pion of the current player can be selected; with a selection, an
	 * empty cell or an opposing Pion goes to GameRules.play, and another own Pion becomes the new
	 * selection.
	 */
	private void clickOnGrid(int i, int j) {
		Pion pion = GameRules.grid.getPion(i, j);
		if (GameRules.selectedPion == null) {
			if (pion != null) {
				if (pion.player.color == GameRules.currentPlayer.color) {
					select(i, j);
				}
			}
		} else {
			if (pion == null) {
				GameRules.play(i, j);
			} else if (pion.player.color == GameRules.currentPlayer.color) {
				// Clicking the selected Oeuf again plays it when it holds content; an empty Oeuf
				// is just selected again.
				if (pion.type == Pion.Type.OEUF && pion.i == GameRules.selectedPion.i && pion.j == GameRules.selectedPion.j) {
					Oeuf oeuf = (Oeuf) pion;
					if (oeuf.content != null) {
						GameRules.play(i, j);
					} else {
						select(i, j);
					}
				} else {
					select(i, j);
				}
			} else {
				GameRules.play(i, j);
			}
		}
	}

	/**
	 * The cell must hold a Pion, since it is dereferenced at once; clickOnGrid only calls this
	 * after checking.
	 */
	private void select(int i, int j) {
		GameRules.selectedPion = GameRules.grid.getPion(i, j);
		// The Pion's available cells are prepared before display draws them through
		// drawDeplacement.
		GameRules.selectedPion.setAvailableCellsSuper();
		imageSelect.setPosition(GameRules.selectedPion.getPosition());
	}

	/**
	 * Same as the grid-based select, but for callers that already have the Pion; it must not be
	 * null.
	 */
	public static void select(Pion pion) {
		GameRules.selectedPion = pion;
		GameRules.selectedPion.setAvailableCellsSuper();
		imageSelect.setPosition(GameRules.selectedPion.getPosition());
	}

	/**
	 * The AI only moves as BLACK, only after placement, and not after a move that ended the game.
	 * updateTurn runs after playIA so the indicator shows whoever is current once the AI has moved.
	 */
	public static void changeTurnPass() {
		GameRules.changeTurnPass();
		if (!isPlacing) {
			if (ChessGame.isIA && GameRules.currentPlayer.color == PlayerColor.BLACK) {
				GameRules.playIA();
			}
		}
		updateTurn();
	}

	/**
	 * Like changeTurnPass, but the AI also stays idle once isEnd is set; the finish-placement
	 * click uses this, and while isPlacing holds the AI is never started.
	 */
	public static void changeTurn() {
		GameRules.changeTurnPlayer();
		if (!isPlacing && !isEnd) {
			if (ChessGame.isIA && GameRules.currentPlayer.color == PlayerColor.BLACK) {
				GameRules.playIA();
			}
		}
		updateTurn();
	}

	/**
	 * The blue side's markers stay visible at these cells until init hides them again.
	 */
	public static void updateMovementIconsWhite(int start_i, int start_j, int end_i, int end_j) {
		imageStartMovementWhite.setVisible(true);
		imageEndMovementWhite.setVisible(true);
		BattleGraphics.setGridPosition(imageStartMovementWhite, start_i, start_j);
		BattleGraphics.setGridPosition(imageEndMovementWhite, end_i, end_j);
	}

	/**
	 * The red side's markers, kept separate from the blue ones so each side's last move stays
	 * shown.
	 */
	public static void updateMovementIconsBlack(int start_i, int start_j, int end_i, int end_j) {
		imageStartMovementBlack.setVisible(true);
		imageEndMovementBlack.setVisible(true);
		BattleGraphics.setGridPosition(imageStartMovementBlack, start_i, start_j);
		BattleGraphics.setGridPosition(imageEndMovementBlack, end_i, end_j);
	}

	/**
	 * Makes player current in GameRules and then moves the turn indicator to match.
	 */
	public static void initTurn(Player player) {
		GameRules.initTurn(player);
		updateTurn();
	}

	public static void updateTurn() {
		// A colour other than WHITE or BLACK leaves the indicator unchanged.
		if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
			imageTurn = imageTurnWhite;
		} else if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
			imageTurn = imageTurnBlack;
		}
	}

	public static int getGridX(int x) {
		// The explicit check is needed because the cast truncates toward zero: a click 10 pixels
		// left of the grid would give -10 / gridSize, which becomes 0 and would land in column 0.
		if (x < Positions.gridPos.x) {
			return -1;
		}
		return (int) ((x - Positions.gridPos.x) / Positions.gridSize);
	}

	public static int getGridY(int y) {
		// Same reasoning as getGridX for clicks above the grid; values past the far edge are left
		// for GameRules.isInGrid to judge.
		if (y < Positions.gridPos.y) {
			return -1;
		}
		return (int) ((y - Positions.gridPos.y) / Positions.gridSize);
	}

	/**
	 * Must run after any change of a player's directions so the drawn and clicked boussole buttons
	 * match; a direction that is neither value keeps the previous button.
	 */
	public static void updateDirections() {
		if (ChessGame.playerRed.directions == Player.Directions.DIAGONALES) {
			btnBoussolePlayerBlack = btnBoussolePlayerBlackDiag;
		} else if (ChessGame.playerRed.directions == Player.Directions.LIGNES_COLONNES) {
			btnBoussolePlayerBlack = btnBoussolePlayerBlackLines;
		}
		if (ChessGame.playerBlue.directions == Player.Directions.DIAGONALES) {
			btnBoussolePlayerWhite = btnBoussolePlayerWhiteDiag;
		} else if (ChessGame.playerBlue.directions == Player.Directions.LIGNES_COLONNES) {
			btnBoussolePlayerWhite = btnBoussolePlayerWhiteLines;
		}
	}

	@Override
	public void display() {
		// Board layers are drawn from the back: decor, grid, move markers, Pions, then the
		// selection with its moves, then the turn indicator.
		decor.draw();
		BattleGraphics.drawGrid();
		Graphics.drawWithRatio(imageStartMovementWhite, Positions.gridSize, Positions.gridSize);
		Graphics.drawWithRatio(imageEndMovementWhite, Positions.gridSize, Positions.gridSize);
		Graphics.drawWithRatio(imageStartMovementBlack, Positions.gridSize, Positions.gridSize);
		Graphics.drawWithRatio(imageEndMovementBlack, Positions.gridSize, Positions.gridSize);
		GameRules.grid.draw();
		if (GameRules.selectedPion != null) {
			GameRules.selectedPion.drawDeplacement();
			Graphics.drawWithRatio(imageSelect, Positions.gridSize, Positions.gridSize);
		}

		imageTurn.draw();

		// Here isEnd is tested before the other dialogs, and only one overlay group is drawn per
		// frame.
		if (isEnd) {
			imageWin.draw();

			btnYes.draw();
			btnNo.draw();
		} else {
			if (isRecupPion) {
				drawButtonsPions();
			} else if (isTurnConfirm) {
				imageDialogConfirm.draw();
				btnBlueTurn.draw();
				btnRedTurn.draw();
				textMessage.draw();
			} else if (isSavePlacingConfirm || isSavePlacingPlayerConfirm) {
				imageDialogConfirm.draw();
				btnYes.draw();
				btnNo.draw();
				textMessage.draw();
				textInput.draw();
			} else if (isMessageAlert) {
				// An alert keeps the boussoles and jokers visible behind the dialog.
				drawBoussoles();
				drawJokers();

				imageDialogConfirm.draw();
				btnOk.draw();
				textMessage.draw();
			} else {
				if (isPlacing) {

					// The cursor preview is drawn only on desktop or applet builds, once a texture
					// is chosen and mouseMoved has marked it visible over the grid.
					if ((Gdx.app.getType() == Application.ApplicationType.Desktop || Gdx.app.getType() == Application.ApplicationType.Applet) && imagePlacing.texture != null
							&& imagePlacing.isVisible()) {
						imagePlacing.draw(imagePlacing.getPositionScale().x, imagePlacing.getPositionScale().y, Positions.gridSize, Positions.gridSize);
					}

					drawButtonsPions();
					btnFinishPlacement.draw();
					btnSavePlacement.draw();
					for (GDXButton button : btnPlacements) {
						button.draw();
					}
					drawBoussoles();
				} else {
					drawJokers();
					drawBoussoles();

					btnPass.draw();
					btnSeeJokers.draw();
					btnSeeOptions.draw();
					btnSeePionsPris.draw();
					btnSeeHelp.draw();
					btnDeselect.draw();

					if (isHelpDisplayed) {
						if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
							imageAideReglesBlack.draw();
						} else if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
							imageAideReglesWhite.draw();
						}
					}
					if (isJailDisplayed) {
						// The first three captured Pions go on a row at y 250 (x 10, 138, 266);
						// later ones start a second row at y 120, so i = 4 is drawn at (138, 120).
						for (int i = 0; i < GameRules.currentPlayer.pionsPris.size; i++) {
							Pion pion = GameRules.currentPlayer.pionsPris.get(i);
							if (i > 2) {
								pion.image.draw(10 + (i - 3) * 128, 120);
							} else {
								pion.image.draw(10 + i * 128, 250);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Draws the first nbJokers images of each side; the null checks skip slots left empty.
	 */
	private void drawJokers() {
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
	}

	private void drawBoussoles() {
		// The current player's own boussole background shows enabled or disabled from
		// canChangeBoussole, and the opponent's from canChangeBoussoleOpponent, so the same board
		// looks different on each side's turn.
		if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
			if (GameRules.currentPlayer.optionsPlayer.canChangeBoussole.value) {
				imgFondBoussoleWhite.draw();
			} else {
				imgFondBoussoleWhiteDisabled.draw();
			}
			if (GameRules.currentPlayer.optionsPlayer.canChangeBoussoleOpponent.value) {
				imgFondBoussoleBlack.draw();
			} else {
				imgFondBoussoleBlackDisabled.draw();
			}
		} else if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
			if (GameRules.currentPlayer.optionsPlayer.canChangeBoussole.value) {
				imgFondBoussoleBlack.draw();
			} else {
				imgFondBoussoleBlackDisabled.draw();
			}
			if (GameRules.currentPlayer.optionsPlayer.canChangeBoussoleOpponent.value) {
				imgFondBoussoleWhite.draw();
			} else {
				imgFondBoussoleWhiteDisabled.draw();
			}
		}
		// The buttons themselves are drawn over the backgrounds in every case.
		btnBoussolePlayerWhite.draw();
		btnBoussolePlayerBlack.draw();
	}

	private void drawButtonsPions() {
		// Fond
		GameRules.currentPlayer.imageFond.draw(btnRoiRed.getPositionScale());
		GameRules.currentPlayer.imageFond.draw(btnFeuRed.getPositionScale());
		GameRules.currentPlayer.imageFond.draw(btnEauRed.getPositionScale());
		GameRules.currentPlayer.imageFond.draw(btnAirRed.getPositionScale());
		GameRules.currentPlayer.imageFond.draw(btnOeufRed.getPositionScale());
		GameRules.currentPlayer.imageFond.draw(btnSupprPion.getPositionScale());

		// Pions et supprimer
		if (GameRules.currentPlayer.color == PlayerColor.WHITE) {
			btnRoiBlue.draw();
			btnFeuBlue.draw();
			btnEauBlue.draw();
			btnAirBlue.draw();
			btnOeufBlue.draw();
		} else if (GameRules.currentPlayer.color == PlayerColor.BLACK) {
			btnRoiRed.draw();
			btnFeuRed.draw();
			btnEauRed.draw();
			btnAirRed.draw();
			btnOeufRed.draw();
		}
		btnSupprPion.draw();
	}

	@Override
	public void process(float dt) {
		// Escape clears the selection; M returns to the intro screen, but not while a save name is
		// typed, so an "m" in a name does not leave the game.
		if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
			GameRules.selectedPion = null;
		} else if (Gdx.input.isKeyJustPressed(Input.Keys.M) && !isTypingName()) {
			changeScreen(screenIntro);
		}
	}
}
