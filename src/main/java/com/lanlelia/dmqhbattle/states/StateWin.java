/*
 * Win state that switches to the intro screen as soon as init runs; its per-frame logic does
 * nothing.
 */
package com.lanlelia.dmqhbattle.states;

import com.lanlelia.chess.screens.ChessGameScreen;

public class StateWin extends State {

	public StateWin(StateEnum name) {
		super(name);
	}

	@Override
	public void init() {
		ChessGameScreen.changeScreen(ChessGameScreen.screenIntro);
	}

	@Override
	public void logic(float dt) {

	}
}
