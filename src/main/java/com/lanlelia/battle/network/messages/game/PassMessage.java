/*
 * Network notice that a player passes the turn. The Player it carries is used only by toString;
 * execute just calls GameRules.pass.
 */
package com.lanlelia.battle.network.messages.game;

import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.gamelib.AbstractMessage;

/**
 * Le joueur passe son tour
 *
 */
public class PassMessage extends AbstractMessage{
	
	public Player player;
	
	//Requis
	public PassMessage(){}
	
	public PassMessage(Player player){
		this.player = player;
	}
	
	@Override
	public void execute(){
		GameRules.pass();
	}
	
	@Override
	public String toString(){
		return new StringBuilder()
		.append("Player ")
		.append(player.color)
		.append(" played : ")
		.toString();
	}
}
