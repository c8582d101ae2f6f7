/*
 * Carries one attack across the network. The sender builds it from a color, a pion id and an aim
 * point. On receipt, execute finds that pion among the two BattleGame players and sets isWaiting
 * on the local network player if there is one. It then hands the pion and the aim to the game
 * screen's attack.
 */
package com.lanlelia.battle.network.messages.game;

import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.screens.BattleGameScreen;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.GDXGameNet;

public class CoupMessage extends AbstractMessage {
	
	public PlayerColor color;
	public int id;
	public Vector2 aim;
	
	//Requis
	public CoupMessage(){
		// Allocating aim here lets the full constructor fill it with Vector2.set, which copies the
		// components instead of keeping the caller's vector.
		aim = new Vector2();
	}
	
	public CoupMessage(PlayerColor color,int id,Vector2 aim){
		this();
		this.color = color;
		this.id = id;
		this.aim.set(aim);
	}
	
	/**
	 * WHITE maps to the blue player and BLACK to the red one; any other color, null included,
	 * yields null.
	 */
	private PionBattle getPion(){
		if( color == PlayerColor.WHITE){
			return BattleGame.playerBlue.getPion(id);
		}else if(color== PlayerColor.BLACK){
			return BattleGame.playerRed.getPion(id);
		}
		return null;
	}
	
	@Override
	public void execute(){
		PionBattle pionBattle=getPion();
		
		if(GDXGameNet.playerNet!=null){
			GDXGameNet.playerNet.isWaiting=true;
		}
		
		BattleGameScreen.screenGame.attack(pionBattle,aim);
	}
	
	@Override
	public String toString(){
		return new StringBuilder()
		.append("Player ")
		.append(color)
		.append(" played pion id = ")
		.append(id)
		.append(" aim : ")
		.append(aim)
		.toString();
	}
}
