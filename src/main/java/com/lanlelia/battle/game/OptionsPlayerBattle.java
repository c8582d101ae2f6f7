/*
 * Holds one boolean game parameter per player, which starts as true.
 */
package com.lanlelia.battle.game;

import com.lanlelia.chess.game.rules.GameParamaterBoolean;

public class OptionsPlayerBattle {
	public GameParamaterBoolean canChangeBoussole = new GameParamaterBoolean(true);

	public OptionsPlayerBattle() {
		
	}
}
