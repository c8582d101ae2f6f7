/*
 * Client-side delivery of the game list the server built in RequestGamesMessage, passed to the
 * games screen for display.
 */
package com.lanlelia.gamelib.network.server;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.screens.ScreenParties;
import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.network.Partie;

public class  GameListMessage extends AbstractMessage
{
    public Array<Partie> games;

    public GameListMessage() {
    }

    public GameListMessage(Array<Partie> games) {
        this.games = games;
    }

    @Override
    public void execute() {
        ScreenParties.refreshGames(games);
    }
}
