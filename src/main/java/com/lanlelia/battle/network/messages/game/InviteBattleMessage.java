/*
 * Invitation from one network player to another. On arrival it opens the parties screen's invite
 * dialog with the sender's id, so accepting it can answer that player.
 */
package com.lanlelia.battle.network.messages.game;

import com.lanlelia.battle.screens.BattleScreenParties;
import com.lanlelia.gamelib.AbstractMessage;

/**
 * Message d'invitation à une bataille
 *
 */
public class InviteBattleMessage extends AbstractMessage{
	
	public int opponentId;
	
	public InviteBattleMessage(int opponentId) {
		this.opponentId = opponentId;
	}
	
	@Override
	public void execute(){
		BattleScreenParties.inviteDialog.show("", "", opponentId,true);
	}
	
	@Override
	public String toString(){
		return "Le joueur recoit une invitation du joueur " + opponentId;
	}

}
