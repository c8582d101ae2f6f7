/*
 * Pion state that counts elapsed time and sends the pion back to standing once enough has passed.
 */
package com.lanlelia.battle.game.pions.states;

import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.game.statemachine.PionState;

public class StateHeal extends PionState {

	private float time;

	public StateHeal(PionBattle pion, PionBattle.PionStateEnum pionStateEnum) {
		super(pion, pionStateEnum);
	}

	public void init() {
		// Resetting here makes each entry wait the full period again.
		time = 0;
	}

	public void initActions() {
	}

	public void logic(float dt) {
		time += dt;

		// The test is strictly greater than 3, so with dt of 0.5 the switch comes on the seventh
		// frame, at 3.5.
		if (time > 3) {
			pion.setState(pion.stateStand);
		}
	}

}
