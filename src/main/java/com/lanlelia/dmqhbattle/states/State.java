package com.lanlelia.dmqhbattle.states;

import com.lanlelia.dmqhbattle.GridDmqh;

/**
 * State of a player's grid; the player sets grid when it enters the state.
 */
public abstract class State {

	public enum StateEnum {
		WAIT_FOR_PLAY, MOVING, POPING, WIN, GAME_OVER
	}

	public StateEnum name;
	public GridDmqh grid;

	public State(StateEnum name) {
		this.name = name;
	}

	public abstract void init();

	public abstract void logic(float dt);
}
