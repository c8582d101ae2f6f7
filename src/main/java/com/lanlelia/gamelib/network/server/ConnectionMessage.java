/*
 * Server-side end of the connection handshake: it attaches the client connection registered under
 * the player's id, then adds the player to the server's player list.
 */
package com.lanlelia.gamelib.network.server;

import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.network.PlayerNet;
import com.lanlelia.gamelib.network.Server;

public class ConnectionMessage extends AbstractMessage
{
    public PlayerNet playerNet;

    public ConnectionMessage() {
    }

    public ConnectionMessage(PlayerNet playerNet) {
        this.playerNet = playerNet;
    }

    @Override
    public void execute() {
        // Relies on playerNet.id having been set by ConnectionAcceptedMessage before this message
        // was sent.
        playerNet.client = Server.clients.get(playerNet.id);
        Server.addJoueur(playerNet);
    }

    @Override
    public String toString() {
        return "Le joueur "+playerNet.id +" s est connect au serveur avec succes ";
    }
}
