/*
 * Client-side step of the connection handshake. The id the server assigned is stored on the local
 * player and on the server link, then the player is sent back as a ConnectionMessage.
 */
package com.lanlelia.gamelib.network.server;

import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.GDXGameNet;

public class ConnectionAcceptedMessage extends AbstractMessage
{
    public int id;

    public ConnectionAcceptedMessage() {
    }

    public ConnectionAcceptedMessage(int id) {
        this.id = id;
    }

    @Override
    public void execute() {
        // Both ids are set before sending, so the ConnectionMessage built next carries the
        // assigned id.
        GDXGameNet.playerNet.id = id;
        GDXGameNet.clientToServer.id = id;
        GDXGameNet.clientToServer.sendToServer(new ConnectionMessage(GDXGameNet.playerNet));
    }

    @Override
    public String toString() {
        return "Le serveur a accept\u00e9 la connexion du joueur "+id;
    }
}
