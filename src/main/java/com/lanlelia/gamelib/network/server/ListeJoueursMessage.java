/*
 * Client-side delivery of the player list the server built in RequestListeJoueursMessage, handed
 * to the network games handler.
 */
package com.lanlelia.gamelib.network.server;

import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.network.PlayerNet;

import java.util.ArrayList;

public class ListeJoueursMessage extends AbstractMessage
{
    public ArrayList<PlayerNet> joueurs;

    public ListeJoueursMessage() {
    }

    public ListeJoueursMessage(ArrayList<PlayerNet> joueurs) {
        this.joueurs = joueurs;
    }

    @Override
    public void execute() {
        GDXGameNet.iNetworkGamesHandler.refreshJoueurs(joueurs);
    }
}
