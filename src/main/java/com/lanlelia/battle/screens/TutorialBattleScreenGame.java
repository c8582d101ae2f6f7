/*
 * A battle game screen whose init turns on life display and forward aiming and sets
 * BattleGame.isIA each time the screen is initialised.
 */
package com.lanlelia.battle.screens;

import com.lanlelia.battle.BattleGame;

public class TutorialBattleScreenGame extends BattleScreenGame {
	public static int nbCoups = 0;

	public void firstInit() {
		super.firstInit();
	}

	public void init() {
		isDisplayLife = true;
		isAimForward = true;
		BattleGame.isIA = true;

	}

	public void mouseMoved(int x, int y) {
		super.mouseMoved(x, y);
	}

	public void finish() {
	}
}
