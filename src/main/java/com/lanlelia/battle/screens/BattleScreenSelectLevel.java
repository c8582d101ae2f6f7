/*
 * Shows a menu of nine tutorial levels laid out in a 3x3 grid and starts whichever one is touched.
 * firstInit loads the images and builds the levels array, so it must run before init, display or
 * onTouched. init places each level's image on the grid, and display draws the background and then
 * each level. onTouched checks each level's image against the touch point, switches to the
 * tutorial game screen and initialises the matching level.
 */
package com.lanlelia.battle.screens;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.BattleLevelTuto;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.game.pions.PionBattleFactory;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.gamelib.Graphics;

public class BattleScreenSelectLevel extends BattleGameScreen {

	public static GDXImage imgBackground;
	public static GDXImage imageEtoile;
	public static GDXImage imagelevel;
	public static BattleLevelTuto[] levels;

	public void firstInit() {
		super.firstInit();
		imageEtoile = new GDXImage(BattleGame.KIT_DIRECTORY + "/images/etoile.png");
		imagelevel = new GDXImage(BattleGame.KIT_DIRECTORY + "/images/image_level.png");
		imgBackground = new GDXImage(BattleGame.KIT_DIRECTORY + "/images/menu_intro.png");
		// Nine levels are created, and the 3x3 loops in init and display read exactly these nine.
		levels = new BattleLevelTuto[9];
		for (int i = 0; i < 9; i++) {
			levels[i] = new BattleLevelTuto();
		}
		// Slot 0 is replaced by a level whose initPions adds one red ROI and two blue pions on the
		// same row; the other eight keep the default initPions.
		levels[0] = new BattleLevelTuto() {
			public void initPions() {
				super.initPions();
				PionBattle pion;
				pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.ROI);
				Graphics.setInitialPosition(pion, 264.0f, 540.0f);
				BattleGame.playerRed.pions.add(pion);

				pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.TERRE);
				Graphics.setInitialPosition(pion, 1256.0f, 540.0f);
				BattleGame.playerBlue.pions.add(pion);

				pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.ROI);
				Graphics.setInitialPosition(pion, 1656.0f, 540.0f);
				BattleGame.playerBlue.pions.add(pion);

			}
		};
	}

	public void init() {
		int c = 0;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				BattleLevelTuto level = levels[c++];
				// c equals i*3+j, so i picks the column and j the row, with each step 264 pixels.
				// For example, level 4 (i=1, j=1) is placed at (150+264, 1000+264) = (414, 1264).
				level.imageLevel.setPosition(150 + i * 264, 1000 + j * 264);
			}
		}
	}

	public void finish() {

	}

	public void onTouched(int x, int y, int pointer, int button) {
		// The loop does not stop at the first hit, so every level whose image contains the point
		// is switched to and initialised.
		for (int i = 0; i < 9; i++) {
			if (levels[i].imageLevel.isPointed(x, y)) {
				GameScreen.setScreen(BattleGameScreen.screenTutorialLiveScreenGame);
				levels[i].init();
			}
		}
	}

	public void display() {
		imgBackground.draw();
		super.display();
		int c = 0;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				BattleLevelTuto level = levels[c++];
				level.draw();
			}
		}

	}
}
