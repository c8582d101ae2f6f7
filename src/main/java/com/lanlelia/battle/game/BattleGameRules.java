/*
 * Holds per-side options and an action history as static state, along with turn and end-of-game
 * hooks, most of which have empty bodies. changeBoussole is the only method here with game logic:
 * it spends a joker and changes the enemy's directions.
 */
package com.lanlelia.battle.game;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.screens.ScreenGame;
import com.lanlelia.gamelib.AbstractMessage;

public class BattleGameRules {
	public static OptionsPlayerBattle optionsRed,optionsBlue; 
	public static Array<AbstractMessage> historiqueActions;
	
	public BattleGameRules(){
		// Each new instance replaces the shared static options for both sides.
		optionsRed = new OptionsPlayerBattle();
		optionsBlue = new OptionsPlayerBattle();
	}
	
	public void init(){}
	
	
	public static void reset(){
		// Resets the ChessGame players, not the BattleGame ones.
		ChessGame.playerBlue.reset();
		ChessGame.playerRed.reset();
	}

	public static void deletePion(int i, int j) {
	}

	public static void pass(){
	}
	
	public static void changeTurnPass(){
		changeTurn();
	}
	
	public static void changeTurnPlayer(){
		changeTurn();
	}
	
	public static void initTurn(PlayerBattle player){
	}
	
	private static void changeTurn(){
	}
	
	
	
	public static void checkFinPartieTambours() {
	}


	public static void playIA() {
	}
	
	
	public static void changeBoussole(Player current, Player ennemy){
		// With no jokers nothing happens. While placing, directions change at no cost; otherwise
		// one joker is spent and the turn passes before the directions change.
		if( current.nbJokers > 0){
			if( ! ScreenGame.isPlacing){
				current.perdJoker(1);
    			ScreenGame.changeTurn();
			}
    		ennemy.changeDirections();
    		ScreenGame.updateDirections();
    	}		
	}

	public static void onEndGame(Player winner) {
		
	}

}
