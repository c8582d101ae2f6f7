/*
 * Options screen variant for use during a game: after the base init it locks every rule column,
 * and it adds a button at (1000, 900) that changes to the game screen once the base touch handling
 * has run.
 */
package com.lanlelia.chess.screens;

import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXGame;

public class ScreenOptionsInGame extends ScreenOptions {

	private GDXButton btnRetour;

	@Override
	public void firstInit() {
		super.firstInit();

		btnRetour = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/valider", true, false, false);
		btnRetour.setPosition(1000, 900);
	}

	@Override
	public void init() {
		super.init();

		for (ScreenOptions.OngletOptionsPlayer onglet : onglets) {
			onglet.setEnabled(false);
		}
	}

	@Override
	public void onTouched(int x, int y) {
		super.onTouched(x, y);

		if (btnRetour.isClicked(x, y)) {
			changeScreen(screenGame);
		}
	}

	@Override
	public void display() {
		super.display();
		super.drawOptions();
		btnRetour.draw();
	}

}
