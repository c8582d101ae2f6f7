/*
 * Main menu. firstInit builds the buttons, background and quit dialog once, and display draws them
 * inside one batch. onTouched sends a touch to the open quit dialog, or else starts a mode. The
 * CPU and local buttons both open the game screen and set BattleGame's isIA and isNetwork flags.
 * The network button connects to the server and opens the parties screen, and back opens the quit
 * dialog.
 */
package com.lanlelia.battle.screens;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.ia.BattleIA;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.gamelib.GDXDialog;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXText;
import com.lanlelia.gamelib.GDXTextButton;
import com.lanlelia.gamelib.Language;
import com.lanlelia.gamelib.network.Client;

import java.io.IOException;

/**
 * 
 *         Menu principal
 * 
 */
public class BattleScreenIntro extends BattleGameScreen {
	/**
	 * Static so the options screen can draw the same background.
	 */
	public static GDXImage imgBackground;
	private GDXTextButton btnCpu;
	private GDXTextButton btnLocal;
	private GDXTextButton btnReseau;
	private GDXTextButton btnOptions;
	private GDXTextButton btnModeDuel;
	private GDXTextButton btnBattle;
	private GDXDialog quitDialog;

	@Override
	public void firstInit() {
		super.firstInit();

		// Bouton 1 joueur
		btnCpu = new GDXTextButton(BattleGame.KIT_DIRECTORY
				+ "/images/boutons/void", true, false, true);
		btnCpu.label = new GDXText(Fonts.BUTTON, Language.tr("menu.cpu"));
		btnCpu.setPosition(300, 500);
		
		// Bouton 2 joueurs sur le meme écran (Menu bataille)
		btnLocal = new GDXTextButton(BattleGame.KIT_DIRECTORY + "/images/boutons/void",true, false, false);
		btnLocal.label = new GDXText(Fonts.BUTTON, Language.tr("menu.local"));
		btnLocal.setPosition(300,700);	
		
		// Bouton Mode Reseau (2 joueurs sur des écrans differents)
		btnReseau = new GDXTextButton(BattleGame.KIT_DIRECTORY	+ "/images/boutons/void", true, false, true);
		btnReseau.label = new GDXText(Fonts.BUTTON, Language.tr("menu.network"));
		btnReseau.setPosition(300, 900);
		btnReseau.setEnabled(false);
		
		// Bouton Options
		btnOptions = new GDXTextButton(BattleGame.KIT_DIRECTORY+ "/images/boutons/void", true, false, true);
		btnOptions.label = new GDXText(Fonts.BUTTON,Language.tr("menu.options"));
		btnOptions.setPosition(300, 1100);
		btnOptions.setEnabled(false);
		
		// Bouton Mode Duel
		btnModeDuel = new GDXTextButton(BattleGame.KIT_DIRECTORY+ "/images/boutons/void", true, false, false);
		
		// Bouton Mode Bataille
		btnBattle = new GDXTextButton(BattleGame.KIT_DIRECTORY+ "/images/boutons/void", true, false, false);


		imgBackground = new GDXImage(BattleGame.KIT_DIRECTORY + "/images/menu_intro.png");

		// Answering yes ends the whole process with System.exit(0).
		quitDialog = new GDXDialog() {
			@Override
			public void onYes() {
				System.exit(0);
			}
		};
	}

	@Override
	public void init() {
	}

	@Override
	public void finish() {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		quitDialog.show(Language.tr("quit.all"), Language.tr(""));
	}

	@Override
	public void onTouched(int x, int y, int pointer, int button) {
		// While the quit dialog is visible it takes every touch, so the menu buttons underneath
		// cannot fire.
		if(quitDialog.isVisible()){
			quitDialog.onTouchDown(x,y);
			return;
		}
		// Buttons are tested in order, and at most one branch runs per touch.
		if (btnCpu.isClicked(x, y)) {
			changeScreen(screenGame);
			BattleGame.isNetwork = false;
			BattleGame.isIA = true;
			new BattleIA();
		}
		else if(btnLocal.isClicked(x, y)){
			changeScreen(screenGame);
			BattleGame.isIA = false;
			BattleGame.isNetwork = false;
		}
		else if (btnReseau.isClicked(x, y)) {
			tryToConenct();
		}
		else if(btnOptions.isClicked(x, y)) {
			changeScreen(screenOptions);
		}
	}
	
	/**
	 * Creates and starts a client on the configured server address and port. Only when both
	 * succeed does the screen change and isNetwork become true; an IOException is printed and the
	 * menu stays as it was.
	 */
	private void tryToConenct() {
		try {
			GDXGameNet.clientToServer = new Client(
					GDXGameNet.ipServer, GDXGameNet.portServer);
			GDXGameNet.clientToServer.start();
			changeScreen(screenParties);
			BattleGame.isNetwork = true;
		} catch (IOException e2) {
			e2.printStackTrace();
		}
	}

	@Override
	public void display() {
		// Drawing order sets the layering: background first, then buttons, and the quit dialog
		// last so it covers them.
		GDXImage.batch.begin();
		imgBackground.draw();
		super.display();
		btnCpu.draw();
		btnLocal.draw();
		btnReseau.draw();
		btnOptions.draw();
		quitDialog.display();
		GDXImage.batch.end();
	}
}
