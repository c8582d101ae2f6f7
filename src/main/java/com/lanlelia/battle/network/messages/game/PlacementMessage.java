/*
 * Sends all of a player's placed pieces in one message. The sender turns each Pion into a
 * PionMessage, and the receiver replays them in list order through GameRules.
 */
package com.lanlelia.battle.network.messages.game;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.gamelib.AbstractMessage;

public class PlacementMessage extends AbstractMessage{

	public PlayerColor color;
	
	public Array<PionMessage> pions;
	
	//Requis
	public PlacementMessage(){}
	
	public PlacementMessage(PlayerColor color,Array<Pion> placements){
		this.color = color;
		pions = new Array<PionMessage>();
		for(Pion pion : placements){
			pions.add(new PionMessage(pion.i,pion.j,pion.type));
		}
	}
	
	@Override
	public void execute(){
		for(PionMessage pm : pions){
			// placePion takes only a cell, so the piece type is passed by setting the shared
			// GameRules.currentType just before each call.
			GameRules.currentType = pm.type;
			GameRules.placePion(pm.i, pm.j);
		}
	}
	
	@Override
	public String toString(){
		return new StringBuilder()
		.append("Player ")
		.append(color)
		.append(" is placing ")
		.toString();
	}
}
