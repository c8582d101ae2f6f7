/*
 * Resting pion state: entering it clears the hit and fire flags and zeroes the distance and bounce
 * counters, and its per-frame logic does nothing.
 */
package com.lanlelia.battle.game.pions.states;

import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.game.statemachine.PionState;

public class StateStand extends PionState {

	public StateStand(PionBattle pion, PionBattle.PionStateEnum pionStateEnum) {
		super(pion, pionStateEnum);
	}

	public void init() {
		pion.isHit = false;
		pion.isInFire = false;
		pion.distance_parcourue = 0;
		pion.nbBounce = 0;
	}

	public void initActions() {
	}

	public void logic(float dt) {

	}

}
