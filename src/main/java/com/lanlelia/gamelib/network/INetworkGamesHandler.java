/*
 * Callbacks for the lobby: receiving a fresh player list and starting a battle.
 */
package com.lanlelia.gamelib.network;

import java.util.ArrayList;

public interface INetworkGamesHandler {
	public void refreshJoueurs(ArrayList<PlayerNet> joueurs);
	public void beginBattle();
}
