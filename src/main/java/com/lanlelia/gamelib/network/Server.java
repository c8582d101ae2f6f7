/*
 * Standalone lobby server. main accepts sockets in a loop and gives each Client the next id,
 * starting at 1. It registers the client, sends a ConnectionAcceptedMessage and starts a
 * ClientThread to read its messages. State lives in static maps keyed by id and shared by all
 * ClientThreads. The synchronized static methods lock on the Server class, so sends and map
 * updates from different threads don't interleave. Ids 0 and -1 are never handed out, which leaves
 * them for server-bound and broadcast messages.
 */
package com.lanlelia.gamelib.network;

import com.lanlelia.gamelib.AbstractClient;
import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.network.server.ConnectionAcceptedMessage;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Random;

public class Server {
	
	
	public static HashMap<Integer, PlayerNet> joueurs = new HashMap<Integer, PlayerNet>();
	public static HashMap<Integer, Client> clients = new HashMap<Integer, Client>();
	public static HashMap<Integer, Partie> games = new HashMap<Integer, Partie>();
	private static int nbClients = 0;
	private static int currentId = 1;
	private static boolean finished = false;
	
	public static Random rand = new Random();
	

	public static void main(String[] args) {
		try {
			Integer port;
			ServerSocket serverSocket;
			// The port defaults to 12211 when no argument is given; a non-numeric argument throws,
			// is caught below, and ends main.
			if (args.length == 0) {
				port = new Integer("12211");
			} else {
				port = new Integer(args[0]);
			}
			serverSocket = new ServerSocket(port.intValue());
			System.out.println("--------");
			System.out.println("Demarre sur le port : " + port.toString());
			System.out.println("--------");
		
			while (!finished) {
				Socket clientSocket;
				Client client;
				clientSocket = serverSocket.accept();
				client = new Client(clientSocket,
						port.intValue());
				// The id is set before addClient because the map is keyed by it, and the accepted
				// message goes out before the reader thread starts.
				client.id = currentId++;
				Server.addClient(client);
				ConnectionAcceptedMessage msg = new ConnectionAcceptedMessage(client.id);
				
				Server.send(msg,client);
				new ClientThread(client).start();
			}
			serverSocket.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Overwrites msg.destID, so the same message object is retargeted before the lookup.
	 */
	public static void send(AbstractMessage msg, int id) {
		msg.destID = id;
		Server.send(msg);
	}

	public static synchronized void send(AbstractMessage msg, AbstractClient client) {
		try {

			client.out.writeObject(msg);
			client.out.flush();
			// reset clears the stream's record of written objects, so a message object sent again
			// after changing is written in full, not as a back-reference to its old state.
			client.out.reset();
			System.out.println("server sends message to : " + msg.destID);
		} catch (java.io.IOException e) {
			e.printStackTrace();
		} catch (java.lang.NullPointerException e) {
			System.out.println("Server error " + msg.destID + " n existe pas");
		}
	}

	public static synchronized void send(AbstractMessage msg) {
		Server.send(msg, clients.get(msg.destID));
	}

	public static synchronized void sendAll(AbstractMessage msg) {
		for (Client cli : clients.values()) {
			Server.send(msg, cli);
		}
	}

	public static synchronized void deleteClient(int id) {
		if (clients.get(id) != null) {
			clients.remove(id);
		}
	}

	public static synchronized void deleteJoueur(int id) {
		if (joueurs.get(id) != null) {
			joueurs.remove(id);
		}
	}

	public static synchronized void addClient(Client client) {
		clients.put(client.id, client);
	}

	public static synchronized void addJoueur(PlayerNet joueur) {
		joueurs.put(joueur.id, joueur);

	}

	public static synchronized int getNbClients() {
		return joueurs.size();
	}

}
