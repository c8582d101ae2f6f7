package com.lanlelia.battle.game.input;

import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.lanlelia.gamelib.GameScreen;

/**
 * Gestures of the battle game: touches, drags and taps go on to BattleInputProcessor; a fling
 * goes to the current screen.
 */
public class BattleGesture extends GestureAdapter {

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		GameScreen.currentScreen.fling(velocityX, velocityY, button);
		return false;
	}
}
