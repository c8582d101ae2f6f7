/*
 * Base for player states that stores the owning player and the enum tag naming the state; unlike
 * PionState, it does not call initActions when constructed.
 */
package com.lanlelia.battle.game.statemachine;

import com.lanlelia.battle.game.PlayerBattle;

abstract public class PlayerState extends BattleState {

	public PlayerBattle player;
	public PlayerBattle.PlayerStateEnum playerStateEnum;

	public PlayerState(PlayerBattle player, PlayerBattle.PlayerStateEnum playerStateEnum) {
		this.player = player;
		this.playerStateEnum = playerStateEnum;
	}
}
