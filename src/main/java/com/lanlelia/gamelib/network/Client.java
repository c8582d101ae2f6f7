/*
 * Client connection that adds routing helpers and per-connection state to AbstractClient.
 * sendToServer addresses messages to id 0, which ClientThread executes on the server itself.
 * sendToOpponent addresses them to the opponent id held in the static GDXGameNet.playerNet.
 */
package com.lanlelia.gamelib.network;

import com.lanlelia.gamelib.AbstractClient;
import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.GDXGameNet;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class Client extends AbstractClient{
	
	public String name;
	/**
	 * When this id is above 0, ClientThread sends it a disconnection notice as the connection
	 * drops.
	 */
	public int pairID;
	public InetAddress opponentAddress;
	public ServerSocket serverSocket;
	
	public Client(Socket socket, int portServer) throws IOException {
		super(socket, portServer);
	}

	public Client(String ipServer, int portServer) throws IOException {
		super(ipServer, portServer);
	}

	public Client(InetAddress inetAddress, int portServer) throws IOException {
		super(inetAddress, portServer);
	}

	public void sendToServer(AbstractMessage msg) {
		super.sendMessage(0, msg);
	}

	public void sendToOpponent(AbstractMessage msg) {
		super.sendMessage(GDXGameNet.playerNet.opponentId, msg);
	}

	@Override
	public void onConnectionError() {}
	

}
