/*
 * Synchronises piece state between peers. Building the message snapshots every pion of the blue
 * player, then of the red one, as color, id, position and life. On the receiving side, execute
 * writes each position and life back onto the pion with the same color and id.
 */
package com.lanlelia.battle.network.messages.game;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.network.messages.PlayerBattleState;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.Position;

import java.util.ArrayList;

/**
 * Message de rafraichissement de l'etat des joueurs
 *
 */
public class RefreshStateMessage extends AbstractMessage{
	
	public ArrayList<PlayerBattleState> playerBattleStates;
	
	//requis
	public RefreshStateMessage(){
		// The snapshot reads BattleGame.playerBlue and playerRed at construction, so both players
		// must exist before any instance is made.
		playerBattleStates = new ArrayList<PlayerBattleState>();

		for(int i=0; i<BattleGame.playerBlue.pions.size; i++){
			PionBattle pion = BattleGame.playerBlue.pions.get(i);
			// Blue pions are tagged WHITE and red ones BLACK, the same mapping CoupMessage uses to
			// find a player from a color.
			playerBattleStates.add(new PlayerBattleState(PlayerColor.WHITE,pion.id,new Position(pion.getPosition()),pion.getLife()));
		}
		for(int i=0; i<BattleGame.playerRed.pions.size; i++){
			PionBattle pion = BattleGame.playerRed.pions.get(i);
			playerBattleStates.add(new PlayerBattleState(PlayerColor.BLACK,pion.id,new Position(pion.getPosition()),pion.getLife()));
		}
	}
	
	@Override
	public void execute() {
		// If a color or id cannot be resolved on the receiver, the NullPointerException is printed
		// and the loop stops, so later entries in the list are not applied.
		try{
			for(int i=0; i<playerBattleStates.size(); i++){
				PlayerBattleState pi = playerBattleStates.get(i);
				PlayerBattle p = BattleGame.getPlayer(pi.color);
				PionBattle pion = p.getPion(pi.id);
				pion.setPosition(pi.position);
				pion.setLife(pi.life);
			}
		}catch(NullPointerException ex){
			ex.printStackTrace();
		}
	}
}
