package com.lanlelia.gamelib.network;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.lanlelia.battle.network.messages.game.InviteBattleMessage;
import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.network.server.ListeJoueursMessage;
import com.lanlelia.gamelib.network.server.RequestListeJoueursMessage;

/**
 * The game server started as its users start it (Server [port], on a free port), with clients on
 * loopback using the game's own client code.
 */
public class ServerTest {

	private Process server;
	private int port;

	@Before
	public void startServer() throws IOException {
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), Server.class.getName(), String.valueOf(port))
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
	}

	@After
	public void stopServer() throws InterruptedException {
		server.destroy();
		server.waitFor(5, TimeUnit.SECONDS);
	}

	/** Connects as the Network button does, then runs the server's ConnectionAcceptedMessage. */
	private Client connect(String name) throws Exception {
		Client client = null;
		for (int tries = 0; client == null; tries++) {
			try {
				client = new Client("127.0.0.1", port);
			} catch (IOException e) {
				if (tries > 100)
					throw e;
				Thread.sleep(50);
			}
		}
		client.socket.setSoTimeout(5000);
		GDXGameNet.playerNet = new PlayerNet();
		GDXGameNet.playerNet.name = name;
		GDXGameNet.clientToServer = client;
		read(client).execute();
		return client;
	}

	/** The client's own receive step, which queues the message for the game loop. */
	private static AbstractMessage read(Client client) {
		client.receiveMessage();
		return GDXGameNet.messages.removeIndex(0);
	}

	/** Refresh as the lobby sends it; the answer lists "id name" of every registered player. */
	private static String lobby(Client client) {
		client.sendToServer(new RequestListeJoueursMessage());
		StringBuilder players = new StringBuilder();
		for (PlayerNet player : ((ListeJoueursMessage) read(client)).joueurs)
			players.append(player.id).append(' ').append(player.name).append(';');
		return players.toString();
	}

	@Test(timeout = 30000)
	public void twoClientsGetIdsAndTheListOfPlayers() throws Exception {
		Client alice = connect("alice");
		assertEquals(1, alice.id);
		assertEquals("1 alice;", lobby(alice));
		Client bob = connect("bob");
		assertEquals(2, bob.id);
		assertEquals("1 alice;2 bob;", lobby(bob));
		assertEquals("1 alice;2 bob;", lobby(alice));
	}

	@Test(timeout = 30000)
	public void relaysToOnePlayerToAllAndAnswersTheSenderOnly() throws Exception {
		Client alice = connect("alice");
		Client bob = connect("bob");
		// to the server: run there and answered to bob only
		assertEquals("1 alice;2 bob;", lobby(bob));
		// to one player, then to all (no destination)
		alice.sendMessage(bob.id, new InviteBattleMessage(alice.id));
		alice.sendMessage(new InviteBattleMessage(9));
		assertEquals(1, ((InviteBattleMessage) read(bob)).opponentId);
		assertEquals(9, ((InviteBattleMessage) read(bob)).opponentId);
		// alice's first message is the one to all: neither bob's invitation nor bob's list
		assertEquals(9, ((InviteBattleMessage) read(alice)).opponentId);
	}
}
