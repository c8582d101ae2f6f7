/*
 * Idle state: init and logic do nothing, so the grid is not advanced while it is active.
 */
package com.lanlelia.dmqhbattle.states;

public class StateWaitForPlay extends State {

	public StateWaitForPlay(StateEnum name) {
		super(name);
	}

	@Override
	public void init() {

	}

	@Override
	public void logic(float dt) {

	}

}
