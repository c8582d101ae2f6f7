/*
 * Action tied to a pion that names the pion state it leads to and its enum identifier.
 */
package com.lanlelia.battle.game.statemachine;

import com.lanlelia.battle.game.pions.PionBattle;

abstract public class PionAction extends BattleAction {

	public PionBattle pion;
	abstract public PionState toState();
	abstract public PionBattle.PionActionEnum getEnum();
	

}
