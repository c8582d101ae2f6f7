/*
 * Network invitation from another player; executing it opens ScreenParties.inviteDialog naming the
 * opponent id and a randomly chosen host flag.
 */
package com.lanlelia.chess.network.messages.game;

import com.lanlelia.chess.screens.ScreenParties;
import com.lanlelia.gamelib.AbstractMessage;

import java.net.InetAddress;
import java.util.Random;

public class InviteBattleMessage extends AbstractMessage {

	public int opponentId;
	public InetAddress address;

	public InviteBattleMessage(int opponentId, InetAddress address) {
		this.opponentId = opponentId;
		this.address = address;
	}

	@Override
	public void execute() {
		Random rand = new Random();
		// nextInt(10) gives 0 to 9, so isHote is true for 6 to 9, four chances in ten; for example
		// n = 5 gives false.
		int n = rand.nextInt(10);
		boolean isHote;
		if (n > 5)
			isHote = true;
		else
			isHote = false;

		ScreenParties.inviteDialog.show("Invitation du joueur " + opponentId, "", opponentId, isHote);
	}

	@Override
	public String toString() {
		return new StringBuilder("invitation : joueur ").append(senderID).append(" invite ").append(opponentId)
				.toString();
	}
}
