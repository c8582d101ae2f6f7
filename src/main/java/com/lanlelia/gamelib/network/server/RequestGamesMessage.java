/*
 * Server-side answer to a request for the game list. Games are copied into a new array under the
 * Server.class lock, and the copy is sent back to the sender.
 */
package com.lanlelia.gamelib.network.server;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.network.Partie;
import com.lanlelia.gamelib.network.Server;

public class RequestGamesMessage extends AbstractMessage
{
    public RequestGamesMessage() {
    }

    @Override
    public void execute() {
        // The copy is made under the lock so that the map is not read while it is being changed,
        // and it is sent once the lock has been released.
        Array<Partie> parties = new Array<>();

        synchronized (Server.class) {
            for(Partie partie : Server.games.values())
                parties.add(partie);
        }

        GameListMessage msg = new GameListMessage(parties);
        // Replies only to the client that asked.
        msg.destID = senderID;
        Server.send(msg);
    }
}
