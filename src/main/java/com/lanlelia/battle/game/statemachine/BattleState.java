/*
 * Base for player states: it holds an action list, requires init and initActions, and has an empty
 * per-frame hook.
 */
package com.lanlelia.battle.game.statemachine;

import com.badlogic.gdx.utils.Array;

public abstract class BattleState {
	public Array<BattleAction> actions;

	public abstract void init();

	public abstract void initActions();

	public void logic(float dt) {
	}
}
