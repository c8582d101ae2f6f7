/*
 * Options screen that lays out game-rule widgets for the blue and red sides across five tabs and
 * routes touches to them. firstInit builds every button, background and per-side column, each
 * column being an OngletOptionsPlayer that stacks its GUIComponents vertically. init then resets
 * the active tab and enables or disables all columns according to the static isIngame flag.
 * onTouched works as a three-state machine: a yes/no alert, then a name-entry step that calls
 * ChessGame.saveOptions, otherwise tab selection, bottom buttons and clicks on the active tab's
 * columns. display draws the tab, any open dialog over it, and the buttons for the current mode.
 */
package com.lanlelia.chess.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.gui.Checkbox;
import com.lanlelia.chess.gui.GUIComponent;
import com.lanlelia.chess.gui.SpinNumber;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXToggleButton;
import com.lanlelia.gamelib.Language;

public class ScreenOptions extends ChessGameScreen {

	/**
	 * Tab currently shown; each value selects which columns drawOptions paints and onTouched
	 * feeds. GENERAL uses one column, the four others a blue and a red column.
	 */
	private enum Onglet {
		ONGLET_GENERAL, ONGLET_GAMEPLAY, ONGLET_GAMEPLAY_MOVES, ONGLET_GAMEPLAY_JOKERS, ONGLET_GAMEPLAY_VICTOIRE
	}

	/**
	 * One vertical column of option widgets at a fixed x; list order is the on-screen order from
	 * top to bottom, so components have to be added before init places them.
	 */
	class OngletOptionsPlayer {
		/**
		 * Components in insertion order; index i decides the row.
		 */
		private Array<GUIComponent> options;
		/**
		 * Left x shared by every component in the column.
		 */
		private int posX;

		public OngletOptionsPlayer(int x) {
			this.posX = x;
			options = new Array<GUIComponent>();
		}

		public void add(GUIComponent component) {
			options.add(component);
		}

		/**
		 * Places component i at y = 200 + i * 100, so in a column at x 1650 the third component (i
		 * = 2) lands at (1650, 400). Components added after this call are not placed until init
		 * runs again.
		 */
		public void init() {
			for (int i = 0; i < options.size; i++) {
				GUIComponent component = options.get(i);
				component.setPosition(posX, 200 + i * 100);
			}
		}

		/**
		 * Passes the touch to every component without stopping at the first hit and ignores the
		 * results, leaving each component to react to the click itself.
		 */
		public void checkClick(int x, int y) {
			for (int i = 0; i < options.size; i++) {
				GUIComponent component = options.get(i);
				component.isClicked(x, y);
			}
		}

		/**
		 * Applies the same flag to the whole column; init uses it to lock the rules while a game
		 * is running.
		 */
		public void setEnabled(boolean enabled) {
			for (int i = 0; i < options.size; i++) {
				GUIComponent component = options.get(i);
				component.setEnabled(enabled);
			}
		}

		public void draw() {
			for (int i = 0; i < options.size; i++) {
				GUIComponent component = options.get(i);
				component.draw();
			}
		}
	}

	/**
	 * Static, so it is shared by every options screen instance. When true, init disables all
	 * columns, onTouched honours only Retour among the bottom buttons, and display shows Retour
	 * instead of Save, Sound and Valider.
	 */
	public static boolean isIngame = false;

	private Onglet ongletActif;

	private GDXToggleButton btnSound;
	private GDXButton btnSave;
	private GDXButton btnValider;

	private GDXImage imageFondOptionsRed;
	private GDXImage imageFondOptionsBlue;

	private GDXButton btnOngletGeneral;
	private GDXButton btnOngletGamePlay;
	private GDXButton btnOngletGamePlayMoves;
	private GDXButton btnOngletGamePlayJokers;
	private GDXButton btnOngletGamePlayVictoire;

	private OngletOptionsPlayer ongletGeneral;
	private OngletOptionsPlayer ongletGamePlayBlue;
	private OngletOptionsPlayer ongletGamePlayRed;
	private OngletOptionsPlayer ongletGamePlayMovesBlue;
	private OngletOptionsPlayer ongletGamePlayMovesRed;
	private OngletOptionsPlayer ongletJokersBlue;
	private OngletOptionsPlayer ongletJokersRed;
	private OngletOptionsPlayer ongletVictoireBlue;
	private OngletOptionsPlayer ongletVictoireRed;

	/**
	 * Holds all nine columns in one list so firstInit and init can loop over them; the per-tab
	 * fields point to the same objects.
	 */
	protected Array<OngletOptionsPlayer> onglets;

	private GDXButton btnRetour;

	/**
	 * True during the second save step, the name entry. It is set by Yes on the first alert and
	 * cleared by either OK or Cancel.
	 */
	private boolean isSaveOptionsConfirm;

	/**
	 * Builds every widget once; init, onTouched and display dereference these fields, so it has to
	 * have run before them. Tab buttons are spaced 300 pixels apart along the top edge, from x 250
	 * to 1450.
	 */
	@Override
	public void firstInit() {
		super.firstInit();

		onglets = new Array<OngletOptionsPlayer>();

		btnOngletGeneral = new GDXButton(GDXGame.KIT_DIRECTORY + "/interface/onglet_general", true, false, false);
		btnOngletGeneral.setPosition(250, 0);
		btnOngletGamePlay = new GDXButton(GDXGame.KIT_DIRECTORY + "/interface/onglet_jeu", true, false, false);
		btnOngletGamePlay.setPosition(550, 0);
		btnOngletGamePlayMoves = new GDXButton(GDXGame.KIT_DIRECTORY + "/interface/onglet_moves", true, false, false);
		btnOngletGamePlayMoves.setPosition(850, 0);
		btnOngletGamePlayJokers = new GDXButton(GDXGame.KIT_DIRECTORY + "/interface/onglet_jokers", true, false, false);
		btnOngletGamePlayJokers.setPosition(1150, 0);
		btnOngletGamePlayVictoire = new GDXButton(GDXGame.KIT_DIRECTORY + "/interface/onglet_victoire", true, false, false);
		btnOngletGamePlayVictoire.setPosition(1450, 0);

		// The blue panel sits on the left at x 10 and the red one at x 1000, behind the columns at
		// x 650 and 1650.
		imageFondOptionsBlue = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/options_white.png");
		imageFondOptionsBlue.setPosition(10, 150);
		imageFondOptionsRed = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/options_black.png");
		imageFondOptionsRed.setPosition(1000, 150);
		btnSound = new GDXToggleButton(GDXGame.KIT_DIRECTORY + "/boutons/sound", true, true, false);
		btnSound.setPosition(100, 900);
		btnSave = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/enregistrer", true, false, false);
		btnSave.setPosition(500, 950);
		btnValider = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/valider", true, false, false);
		btnValider.setPosition(1000, 950);

		// Blue columns start at x 650 and red ones at x 1650. Each pair below uses the same label
		// key for both sides, and each widget starts from the matching field of
		// GameRules.optionsBlue or GameRules.optionsRed.
		ongletGeneral = new OngletOptionsPlayer(650);
		ongletGamePlayBlue = new OngletOptionsPlayer(650);
		ongletGamePlayRed = new OngletOptionsPlayer(1650);
		ongletGamePlayMovesBlue = new OngletOptionsPlayer(650);
		ongletGamePlayMovesRed = new OngletOptionsPlayer(1650);
		ongletJokersBlue = new OngletOptionsPlayer(650);
		ongletJokersRed = new OngletOptionsPlayer(1650);
		ongletVictoireBlue = new OngletOptionsPlayer(650);
		ongletVictoireRed = new OngletOptionsPlayer(1650);

		ongletGamePlayBlue.add(new SpinNumber(Language.tr("nb_oeufs_remplis_max"), GameRules.optionsBlue.nbOeufsRemplisMax));
		ongletGamePlayRed.add(new SpinNumber(Language.tr("nb_oeufs_remplis_max"), GameRules.optionsRed.nbOeufsRemplisMax));

		ongletGamePlayBlue.add(new Checkbox(Language.tr("jouer_apres_eclosion"), GameRules.optionsBlue.canPlayAfterEclosion));
		ongletGamePlayRed.add(new Checkbox(Language.tr("jouer_apres_eclosion"), GameRules.optionsRed.canPlayAfterEclosion));

		ongletGamePlayBlue.add(new Checkbox(Language.tr("change_boussole"), GameRules.optionsBlue.canChangeBoussole));
		ongletGamePlayRed.add(new Checkbox(Language.tr("change_boussole"), GameRules.optionsRed.canChangeBoussole));

		ongletGamePlayBlue.add(new Checkbox(Language.tr("change_boussole_opponent"), GameRules.optionsBlue.canChangeBoussoleOpponent));
		ongletGamePlayRed.add(new Checkbox(Language.tr("change_boussole_opponent"), GameRules.optionsRed.canChangeBoussoleOpponent));

		ongletGamePlayMovesBlue.add(new Checkbox(Language.tr("cavalerie_passe_cavalerie"), GameRules.optionsBlue.canCavaleriePassCavalerie));
		ongletGamePlayMovesRed.add(new Checkbox(Language.tr("cavalerie_passe_cavalerie"), GameRules.optionsRed.canCavaleriePassCavalerie));

		ongletGamePlayMovesBlue.add(new Checkbox(Language.tr("cavalerie_passe_deux_pions"), GameRules.optionsBlue.canCavaleriePassTwoPions));
		ongletGamePlayMovesRed.add(new Checkbox(Language.tr("cavalerie_passe_deux_pions"), GameRules.optionsRed.canCavaleriePassTwoPions));

		ongletGamePlayMovesBlue.add(new Checkbox(Language.tr("artillerie_prend_tout"), GameRules.optionsBlue.isArtillleriePrendTout));
		ongletGamePlayMovesRed.add(new Checkbox(Language.tr("artillerie_prend_tout"), GameRules.optionsRed.isArtillleriePrendTout));

		ongletGamePlayMovesBlue.add(new Checkbox(Language.tr("infanterie_realiste"), GameRules.optionsBlue.isInfanterieRealiste));
		ongletGamePlayMovesRed.add(new Checkbox(Language.tr("infanterie_realiste"), GameRules.optionsRed.isInfanterieRealiste));

		// The artillery move spinner is bounded to 1..3 for each side; spinners without setMinMax
		// keep SpinNumber's own default range.
		ongletGamePlayMovesBlue
				.add(new SpinNumber(Language.tr("move_artillerie"), GameRules.optionsBlue.moveArtillerie).setMinMax(1, 3));
		ongletGamePlayMovesRed
				.add(new SpinNumber(Language.tr("move_artillerie"), GameRules.optionsRed.moveArtillerie).setMinMax(1, 3));

		ongletJokersBlue.add(new SpinNumber(Language.tr("nb_jokers_eclosion"), GameRules.optionsBlue.nbJokersEclosion));
		ongletJokersRed.add(new SpinNumber(Language.tr("nb_jokers_eclosion"), GameRules.optionsRed.nbJokersEclosion));
		ongletJokersBlue.add(new SpinNumber(Language.tr("nb_jokers_boussole"), GameRules.optionsBlue.nbJokersBoussole));
		ongletJokersRed.add(new SpinNumber(Language.tr("nb_jokers_boussole"), GameRules.optionsRed.nbJokersBoussole));
		// The maximum joker count is bounded from 1 to GameRules.NB_JOKERS_MAX for each side.
		ongletJokersBlue.add(new SpinNumber(Language.tr("nb_jokers_max"), GameRules.optionsBlue.nbJokersMax).setMinMax(1, GameRules.NB_JOKERS_MAX));
		ongletJokersRed.add(new SpinNumber(Language.tr("nb_jokers_max"), GameRules.optionsRed.nbJokersMax).setMinMax(1, GameRules.NB_JOKERS_MAX));
		ongletJokersBlue.add(new Checkbox(Language.tr("prise_joker"), GameRules.optionsBlue.isGainPerteJoker));
		ongletJokersRed.add(new Checkbox(Language.tr("prise_joker"), GameRules.optionsRed.isGainPerteJoker));
		ongletJokersBlue.add(new SpinNumber(Language.tr("nb_gain_perte_joker"), GameRules.optionsBlue.nbGainPerteJoker));
		ongletJokersRed.add(new SpinNumber(Language.tr("nb_gain_perte_joker"), GameRules.optionsRed.nbGainPerteJoker));

		ongletVictoireBlue.add(new SpinNumber(Language.tr("nb_rois_a_prendre"), GameRules.optionsBlue.nbRoisAPrendre));
		ongletVictoireRed.add(new SpinNumber(Language.tr("nb_rois_a_prendre"), GameRules.optionsRed.nbRoisAPrendre));
		ongletVictoireBlue.add(new SpinNumber(Language.tr("nb_pions_a_prendre"), GameRules.optionsBlue.nbPionsAPrendre));
		ongletVictoireRed.add(new SpinNumber(Language.tr("nb_pions_a_prendre"), GameRules.optionsRed.nbPionsAPrendre));
		ongletVictoireBlue
				.add(new SpinNumber(Language.tr("nb_oeufs_a_amener_bord"), GameRules.optionsBlue.nbOeufsAamenerAuBord));
		ongletVictoireRed
				.add(new SpinNumber(Language.tr("nb_oeufs_a_amener_bord"), GameRules.optionsRed.nbOeufsAamenerAuBord));

		// Order here only affects the loops over onglets, which treat every column alike.
		onglets.add(ongletGeneral);
		onglets.add(ongletGamePlayBlue);
		onglets.add(ongletGamePlayRed);
		onglets.add(ongletGamePlayMovesBlue);
		onglets.add(ongletGamePlayMovesRed);
		onglets.add(ongletJokersBlue);
		onglets.add(ongletJokersRed);
		onglets.add(ongletVictoireBlue);
		onglets.add(ongletVictoireRed);

		// Positions are assigned only now, after every add above, so each widget gets its final
		// row.
		for (OngletOptionsPlayer onglet : onglets) {
			onglet.init();
		}

		// Retour is drawn only in game mode, in place of Save, Sound and Valider.
		btnRetour = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/retour", true, false, false);
		btnRetour.setPosition(1000, 900);

	}

	/**
	 * Resets per-visit state: the General tab is selected and the sound toggle goes back to its
	 * untoggled, released state.
	 */
	@Override
	public void init() {
		ongletActif = Onglet.ONGLET_GENERAL;
		btnSound.isToggled = false;
		btnSound.release();

		// Every column is locked while a game is in progress and unlocked otherwise, so the same
		// rules appear read-only in game.
		if (isIngame) {
			for (OngletOptionsPlayer onglet : onglets) {
				onglet.setEnabled(false);
			}
		} else {
			for (OngletOptionsPlayer onglet : onglets) {
				onglet.setEnabled(true);
			}
		}
	}

	@Override
	public void finish() {

	}

	@Override
	public void keyTyped(char keychar) {
		ScreenGame.textInput.addChar(keychar);
	}

	/**
	 * True exactly while the name entry is open, which is also when display draws textInput.
	 */
	@Override
	public boolean isTypingName() {
		return isSaveOptionsConfirm;
	}

	@Override
	public void keyUp(int keycode) {
		// Backspace is handled on key release and removes one character from textInput; other keys
		// are ignored here.
		if (keycode == Input.Keys.BACKSPACE) {
			textInput.removeChar();
		}
	}

	/**
	 * Touches go to the first state that applies: an open alert takes them, then the name entry,
	 * and only otherwise the tabs, buttons and option widgets.
	 */
	@Override
	public void onTouched(int x, int y) {

		if (isMessageAlert) {
			// Yes reuses textMessage as the name prompt, empties textInput and clears
			// isMessageAlert, so the next touch goes to the name branch.
			if (btnYes.isClicked(x, y)) {
				isSaveOptionsConfirm = true;
				textMessage.setText(Language.tr("saisir_un_nom"));
				textInput.setText("");
				isMessageAlert = false;

			} else if (btnNo.isClicked(x, y)) {
				isMessageAlert = false;
			}
		} else {

			// OK saves the options under the text typed so far, which is empty if nothing was
			// typed; both OK and Cancel close the step.
			if (isSaveOptionsConfirm) {
				if (btnOk.isClicked(x, y)) {
					ChessGame.saveOptions(textInput.text);
					isSaveOptionsConfirm = false;
				} else if (btnCancel.isClicked(x, y)) {
					isSaveOptionsConfirm = false;
				}
			} else {
				// The tab switch happens before the active-tab check below, so a touch on a tab
				// button also reaches the new tab's widgets in the same call.
				if (btnOngletGeneral.isClicked(x, y)) {
					ongletActif = Onglet.ONGLET_GENERAL;
				} else if (btnOngletGamePlay.isClicked(x, y)) {
					ongletActif = Onglet.ONGLET_GAMEPLAY;
				} else if (btnOngletGamePlayMoves.isClicked(x, y)) {
					ongletActif = Onglet.ONGLET_GAMEPLAY_MOVES;
				} else if (btnOngletGamePlayJokers.isClicked(x, y)) {
					ongletActif = Onglet.ONGLET_GAMEPLAY_JOKERS;
				} else if (btnOngletGamePlayVictoire.isClicked(x, y)) {
					ongletActif = Onglet.ONGLET_GAMEPLAY_VICTOIRE;
				}

				// In game only Retour is checked; outside a game Save opens the confirmation alert
				// and Valider changes to the intro screen.
				if (isIngame) {
					if (btnRetour.isClicked(x, y)) {
						currentScreen = screenGame;
					}
				} else {
					if (btnSound.isClicked(x, y)) {

					} else if (btnSave.isClicked(x, y)) {
						// Opening the alert makes the next touch go to the Yes/No branch at the
						// top of this method.
						isMessageAlert = true;
						textMessage.setText(Language.tr("message_sauvegarde_options"));

					} else if (btnValider.isClicked(x, y)) {
						changeScreen(screenIntro);
					}
				}

				// Only the visible tab's columns receive the touch, so widgets on hidden tabs
				// cannot change.
				if (ongletActif == Onglet.ONGLET_GENERAL) {
					ongletGeneral.checkClick(x, y);
				} else if (ongletActif == Onglet.ONGLET_GAMEPLAY) {
					ongletGamePlayBlue.checkClick(x, y);
					ongletGamePlayRed.checkClick(x, y);
				} else if (ongletActif == Onglet.ONGLET_GAMEPLAY_MOVES) {
					ongletGamePlayMovesBlue.checkClick(x, y);
					ongletGamePlayMovesRed.checkClick(x, y);
				} else if (ongletActif == Onglet.ONGLET_GAMEPLAY_JOKERS) {
					ongletJokersBlue.checkClick(x, y);
					ongletJokersRed.checkClick(x, y);
				} else if (ongletActif == Onglet.ONGLET_GAMEPLAY_VICTOIRE) {
					ongletVictoireBlue.checkClick(x, y);
					ongletVictoireRed.checkClick(x, y);
				}
			}
		}
	}

	/**
	 * Paints the shared intro background and the five tab buttons, then the active tab's panels
	 * and columns; General shows only the blue panel and its single column.
	 */
	public void drawOptions() {
		ScreenIntro.imgBackground.draw();
		btnOngletGeneral.draw();
		btnOngletGamePlay.draw();
		btnOngletGamePlayMoves.draw();
		btnOngletGamePlayJokers.draw();
		btnOngletGamePlayVictoire.draw();

		if (ongletActif == Onglet.ONGLET_GENERAL) {
			imageFondOptionsBlue.draw();
			ongletGeneral.draw();
		} else if (ongletActif == Onglet.ONGLET_GAMEPLAY) {
			imageFondOptionsBlue.draw();
			imageFondOptionsRed.draw();
			ongletGamePlayBlue.draw();
			ongletGamePlayRed.draw();
		} else if (ongletActif == Onglet.ONGLET_GAMEPLAY_MOVES) {
			imageFondOptionsBlue.draw();
			imageFondOptionsRed.draw();
			ongletGamePlayMovesBlue.draw();
			ongletGamePlayMovesRed.draw();
		} else if (ongletActif == Onglet.ONGLET_GAMEPLAY_JOKERS) {
			imageFondOptionsBlue.draw();
			imageFondOptionsRed.draw();
			ongletJokersBlue.draw();
			ongletJokersRed.draw();
		} else if (ongletActif == Onglet.ONGLET_GAMEPLAY_VICTOIRE) {
			imageFondOptionsBlue.draw();
			imageFondOptionsRed.draw();
			ongletVictoireBlue.draw();
			ongletVictoireRed.draw();
		}
	}

	/**
	 * Layers the dialog over the options, either Yes/No for the alert or OK/Cancel with the text
	 * field for the name entry; only one of the two is drawn, and the alert is checked first.
	 */
	@Override
	public void display() {
		super.display();
		drawOptions();

		if (isMessageAlert) {
			imageDialogConfirm.draw();
			btnYes.draw();
			btnNo.draw();
			textMessage.draw();
		} else if (isSaveOptionsConfirm) {
			imageDialogConfirm.draw();
			btnOk.draw();
			btnCancel.draw();
			textMessage.draw();
			textInput.draw();
		}

		if (isIngame) {
			btnRetour.draw();
		} else {
			btnSave.draw();
			btnSound.draw();
			btnValider.draw();
		}

	}

}
