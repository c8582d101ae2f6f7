/*
 * Server-side creation of a game entry, stored in Server.games under the given id.
 */
package com.lanlelia.gamelib.network.server;

import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.network.Partie;
import com.lanlelia.gamelib.network.Server;

public class CreerPartieMessage extends AbstractMessage
{
    public int id;
    public String name;

    public CreerPartieMessage() {
    }

    public CreerPartieMessage(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void execute() {
        // Holds the same Server.class lock that RequestGamesMessage takes while copying the games.
        synchronized (Server.class) {
            Server.games.put(id, new Partie(id, name));
        }
    }
}
