/*
 * Player state with empty setup hooks and the inherited empty logic, so nothing happens each frame
 * while a player is in it.
 */
package com.lanlelia.battle.game.states;

import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.battle.game.statemachine.PlayerState;

public class StateWaitForPlay extends PlayerState {

	public StateWaitForPlay(PlayerBattle player, PlayerBattle.PlayerStateEnum state) {
		super(player, state);
	}

	public void init() {
	}
	
	public void initActions() {
	}
}
