/*
 * Server-side handler that pairs a host with the player accepting its invitation. If both ids are
 * registered players, it links each player's opponentId and each client's pairID to the other,
 * then sends each side a BeginBattleMessage, with the host flag true only for the host.
 */
package com.lanlelia.gamelib.network.server;

import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.network.Server;

public class   AcceptInvitationMessage extends AbstractMessage
{
    public int hoteId;
    public int opponentId;

    public AcceptInvitationMessage() {
    }

    public AcceptInvitationMessage(int hoteId, int opponentId) {
        this.hoteId = hoteId;
        this.opponentId = opponentId;
    }

    @Override
    public void execute() {
        // Stops if either player is not in Server.joueurs, so no half-linked pair is left behind.
        if (Server.joueurs.get(hoteId) == null || Server.joueurs.get(opponentId) == null)
            return;
        Server.joueurs.get(hoteId).opponentId = opponentId;
        Server.joueurs.get(opponentId).opponentId = hoteId;

        Server.clients.get(hoteId).pairID = opponentId;
        Server.clients.get(opponentId).pairID = hoteId;

        Server.send(new BeginBattleMessage(true, opponentId), hoteId);
        Server.send(new BeginBattleMessage(false, hoteId), opponentId);
    }

    @Override
    public String toString() {
        return "Le joueur "+opponentId+" accepe l invitation de " + hoteId;
    }
}
