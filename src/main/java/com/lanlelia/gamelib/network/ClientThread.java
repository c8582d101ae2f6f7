/*
 * Server-side reader for one connected Client. run loops, reading serialized AbstractMessages from
 * the client's stream and routing each by destID. A read or routing failure ends the loop and
 * removes the client from Server.
 */
package com.lanlelia.gamelib.network;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.network.server.DisconenctedMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ClientThread extends Thread {
	public Client client;
	private boolean finished = false;
	private BufferedReader reader;
	private Json json;

	public ClientThread(Client client) {
		this.client = client;
		reader = new BufferedReader(new InputStreamReader(client.in));
		json = new Json();
		json.setOutputType(JsonWriter.OutputType.json);
	}

	public void run() {
		while (!finished)
			receiveMessage();
	}

	private void receiveMessage() {
		try {
			AbstractMessage recMessage = (AbstractMessage) client.in.readObject();
			// 0 means the server itself, -1 broadcasts to every registered client including the
			// sender, and any other value forwards to that client id.
			if (recMessage.destID == 0) {
				recMessage.execute();
			} else if (recMessage.destID == -1) {
				Server.sendAll(recMessage);
			} else {
				Server.send(recMessage, recMessage.destID);
			}
			System.out.println("server receives message from "
					+ recMessage.senderID + "; " + recMessage.toString());
		} catch (Exception e) {
			e.printStackTrace();
			Server.deleteClient(client.id);
			Server.deleteJoueur(client.id);
			if (client.pairID > 0) {
				AbstractMessage msg = new DisconenctedMessage(client.id);
				msg.destID = client.pairID;
				Server.send(msg);
			}
			try {
				client.in.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			finished = true;
		}
	}
}
