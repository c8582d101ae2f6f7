/*
 * Player state active while a shot plays out. Each frame it checks that every pion of both the red
 * and the blue player is standing, and only then asks the screen to check the turn.
 */
package com.lanlelia.battle.game.states;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.game.statemachine.PlayerState;
import com.lanlelia.battle.screens.BattleScreenGame;

public class StatePlaying extends PlayerState {

	public StatePlaying(PlayerBattle player, PlayerBattle.PlayerStateEnum playerStateEnum) {
		super(player, playerStateEnum);
	}

	public void init() {
	}

	public void initActions() {
	}

	public void logic(float dt) {
		super.logic(dt);
		
		// Each loop stops at its first pion that is not standing; the blue loop still runs after
		// red has failed, but it never sets the flag back to true.
		boolean isAllMoved = true;
		for(PionBattle pion : BattleGame.playerRed.pions) {
			if(pion.state.pionStateEnum != PionBattle.PionStateEnum.STAND) {
				isAllMoved = false;
				break;
			}
		}
		for(PionBattle pion : BattleGame.playerBlue.pions) {
			if(pion.state.pionStateEnum != PionBattle.PionStateEnum.STAND) {
				isAllMoved = false;
				break;
			}
		}
		
		// With no pions on either side the flag stays true, so checkTurn runs every frame.
		if(isAllMoved) {
			BattleScreenGame.checkTurn();
		}
	}
}
