/*
 * Pion state that keeps the moving behaviour but handles collisions with friendly pions through
 * combo and throw rules, and passes enemy collisions straight to the pion.
 */
package com.lanlelia.battle.game.pions.states;

import com.lanlelia.battle.game.pions.PionBattle;

public class StateAttacking extends StateMoving {

	public StateAttacking(PionBattle pion, PionBattle.PionStateEnum pionStateEnum) {
		super(pion, pionStateEnum);
	}

	public void init() {
	}

	public void initActions() {
	}

	public void logic(float dt) {
		super.logic(dt);
	}

	public void onCollisionAmis(PionBattle pion) {
		// During a combo a non-thrower does nothing on a friendly hit, and a thrower that cannot
		// throw the other pion lets that pion handle the collision and throw it instead.
		if (this.pion.player.isUsingCombo) {
			if (this.pion.isThrower) {
				if (this.pion.canThrow(pion)) {
					this.pion.onCollisionAmis(pion);
					this.pion.onThrow(pion);
				} else { // si on peut pas lancer, c'est peutetre parce que le lancer qu'on doit faire
							// c'est sur soi meme..
					pion.onCollisionAmis(this.pion);
					pion.onThrow(this.pion);
				}
			}
		} else {
			// Outside a combo the pion's collision handler runs in both branches, and a thrower
			// then throws only if canThrow allows it.
			if (this.pion.isThrower) {
				this.pion.onCollisionAmis(pion);
				if (this.pion.canThrow(pion))
					this.pion.onThrow(pion);
			} else {
				this.pion.onCollisionAmis(pion);
			}
		}
	}

	public void onCollisionEnnemy(PionBattle pion) {
		this.pion.onCollisionEnnemy(pion);
	}

}
