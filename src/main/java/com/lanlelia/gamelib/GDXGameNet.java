/*
 * Holds network session state in static fields that other classes set and read: connections, a
 * handler, a shared message list and the server's address and port.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.gamelib.network.Client;
import com.lanlelia.gamelib.network.INetworkGamesHandler;
import com.lanlelia.gamelib.network.PlayerNet;

public class GDXGameNet 
{
    public static PlayerNet playerNet;
    public static Client clientToOpponent;
    public static Client clientToServer;
    public static INetworkGamesHandler iNetworkGamesHandler;
    
    public static Array<AbstractMessage> messages = new Array<>();
    public static String ipServer;
    public static int portServer;
}
