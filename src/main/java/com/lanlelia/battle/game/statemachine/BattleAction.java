/*
 * Base for an input-triggered action that counts as realized only when both its input and its
 * condition hold.
 */
package com.lanlelia.battle.game.statemachine;

import com.lanlelia.gamelib.InputConfiguration;

public abstract class BattleAction {
	
	public InputConfiguration mouseConfig;
	public InputConfiguration input;
	public boolean isJoypad = false;

	abstract public boolean condition();
	abstract public boolean input();

	public boolean realized() {

		// Both are evaluated on every call, input first, so neither side is skipped by
		// short-circuiting.
		boolean i = input();
		boolean c = condition();

		if (c && i) {
			return true;
		}

		return false;
	}

}
