/*
 * Base for pion states: each one holds its pion, its enum tag, and a list of actions looked up
 * from the pion.
 */
package com.lanlelia.battle.game.statemachine;

import com.lanlelia.battle.game.pions.PionBattle;

import java.util.ArrayList;

abstract public class PionState {

	public PionBattle pion;
	public ArrayList<PionAction> fightActions;
	public PionBattle.PionStateEnum pionStateEnum;

	protected PionState(PionBattle pion) {
		this.pion = pion;
		fightActions = new ArrayList<PionAction>();
	}
	
	public PionState(PionBattle pion, PionBattle.PionStateEnum pionStateEnum) {
		this(pion);
		this.pionStateEnum = pionStateEnum;
		
		// This runs inside the constructor before subclass field initializers, so overrides can
		// rely on pion and the action list but not on their own fields.
		initActions();
	}
	
	abstract public void init();

	abstract public void initActions();

	public void logic(float dt) {
		
	}

	public void addAction(PionBattle.PionActionEnum pionActionEnum) {
		// Stores whatever the pion returns for the enum, and an ArrayList keeps duplicates.
		this.fightActions.add(pion.getAction(pionActionEnum));
	}

}
