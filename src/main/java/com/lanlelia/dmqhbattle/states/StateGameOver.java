/*
 * Game-over state that adds up frame time from zero in init and switches to the intro screen once
 * more than two seconds have passed.
 */
package com.lanlelia.dmqhbattle.states;

import com.lanlelia.chess.screens.ChessGameScreen;

public class StateGameOver extends State {

	float time;

	public StateGameOver(StateEnum name) {
		super(name);
	}

	@Override
	public void init() {
		time = 0.0f;
	}

	@Override
	public void logic(float dt) {

		time += dt;
		if (time > 2)
			ChessGameScreen.changeScreen(ChessGameScreen.screenIntro);

	}

	

}
