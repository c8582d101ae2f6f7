package com.lanlelia.battle.game.statemachine;

import com.lanlelia.battle.game.PlayerBattle;

/**
 * Player counterpart of PionAction, with a PlayerState target and a player enum.
 */
abstract public class PlayerAction extends BattleAction {

	public PlayerBattle player;
	abstract public PlayerState toState();
	abstract public PlayerBattle.PlayerActionEnum getEnum();

}
