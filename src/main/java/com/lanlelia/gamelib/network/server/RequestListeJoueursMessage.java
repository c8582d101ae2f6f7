/*
 * Server-side answer to a request for the player list. Registered players are copied into a new
 * list under the Server.class lock, then sent back only to the requesting client.
 */
package com.lanlelia.gamelib.network.server;

import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.network.PlayerNet;
import com.lanlelia.gamelib.network.Server;

import java.util.ArrayList;

public class RequestListeJoueursMessage extends AbstractMessage
{
    public RequestListeJoueursMessage() {
    }

    @Override
    public void execute() {
        ArrayList<PlayerNet> joueurs = new ArrayList<>();

        // Copies while locked so the map is not read while it changes; the send happens after the
        // lock is released.
        synchronized (Server.class) {
            for(PlayerNet playerNet : Server.joueurs.values())
                joueurs.add(playerNet);
        }

        ListeJoueursMessage msg = new ListeJoueursMessage(joueurs);
        msg.destID = senderID;
        Server.send(msg);
    }
}
