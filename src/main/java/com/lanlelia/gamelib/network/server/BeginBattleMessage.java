/*
 * Client-side order to start a match: it stores the host flag and opponent id on the local player
 * before calling beginBattle, so the handler already sees both values.
 */
package com.lanlelia.gamelib.network.server;

import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.GDXGameNet;

public class BeginBattleMessage extends AbstractMessage
{
    public boolean isHote;
    public int opponentId;

    public BeginBattleMessage(boolean isHote, int opponentId) {
        this.isHote = isHote;
        this.opponentId = opponentId;
    }

    @Override
    public void execute() {
        GDXGameNet.playerNet.isHote = isHote;
        GDXGameNet.playerNet.opponentId = opponentId;

        GDXGameNet.iNetworkGamesHandler.beginBattle();
        System.out.println("Que le meilleur gagne !");
    }

    @Override
    public String toString() {
        return "Le joueur "+senderID+" affronte "+opponentId;
    }


}
