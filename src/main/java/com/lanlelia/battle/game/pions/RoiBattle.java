package com.lanlelia.battle.game.pions;

import com.lanlelia.battle.game.PlayerBattle;

public class RoiBattle extends PionBattle {

	public RoiBattle() {}

	public RoiBattle(PlayerBattle player, PionBattle.Type type) {
		super(player, type);

	}

	/**
	 * After the base throw, a FEU enemy is set on fire and an AIR enemy's initial velocity grows
	 * by half.
	 */
	@Override
	public void onThrow(PionBattle ennemy) {
		super.onThrow(ennemy);

		if (ennemy.type == PionBattle.Type.FEU) {
			ennemy.isInFire = true;

		} else if (ennemy.type == PionBattle.Type.AIR) {
			ennemy.ball.velocity0.scl(1.5f);

		} else if (ennemy.type == PionBattle.Type.TERRE) {

		}

	}

	/**
	 * The king has no fury of its own: a fury set on it is spent when it stops, so the turn can
	 * end.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (isFury) {
			fury();
			isFury = false;
		}
	}

	@Override
	public int getValue() {
		return 5;
	}

	@Override
	public int getHierarchy() {
		return 3;
	}

}
