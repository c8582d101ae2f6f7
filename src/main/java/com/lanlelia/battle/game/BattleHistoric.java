/*
 * Static slots for a history of player states and for the last pion and aim; replay has an empty
 * body.
 */
package com.lanlelia.battle.game;

import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.network.messages.PlayerBattleState;

import java.util.ArrayList;

public class BattleHistoric {
	public static ArrayList<PlayerBattleState> playerBattleStates;
	public static PionBattle lastPion;
	public static Vector2 lastAim;
	
	public static void replay(){
		
	}
}
