/*
 * Data record for one piece placement, a grid cell (i, j) and a piece type. PlacementMessage
 * builds a list of these and replays them itself, so execute here does nothing.
 */
package com.lanlelia.battle.network.messages.game;

import com.lanlelia.chess.pions.Pion;
import com.lanlelia.gamelib.AbstractMessage;

public class PionMessage extends AbstractMessage{
	
	public int i,j;
	public Pion.Type type;
	
	//Requis
	public PionMessage(){}
	
	public PionMessage(int i,int j,Pion.Type type){
		this.i = i;
		this.j = j;
		this.type = type;
	}
	
	@Override
	public void execute(){
		
	}
	
	@Override
	public String toString(){
		return new StringBuilder()
		.append("pion ")
		.append(type)
		.append(" aux coordonnées (")
		.append(i)
		.append(",")
		.append(j)
		.append(")")
		.toString();
	}
}
