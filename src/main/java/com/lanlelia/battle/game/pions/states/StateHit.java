/*
 * Pion state that behaves exactly like moving, with empty setup hooks, so a hit pion keeps
 * travelling, colliding and bouncing.
 */
package com.lanlelia.battle.game.pions.states;

import com.lanlelia.battle.game.pions.PionBattle;

public class StateHit extends StateMoving {

	public StateHit(PionBattle pion, PionBattle.PionStateEnum pionStateEnum) {
		super(pion, pionStateEnum);
	}

	public void init() {
	}

	public void initActions() {
	}

	public void logic(float dt) {
		super.logic(dt);
	}

}
