package com.lanlelia.gamelib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.lanlelia.chess.LocalGameTest.cell;
import static com.lanlelia.chess.LocalGameTest.click;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.HeadlessTest;
import com.lanlelia.chess.LocalGameTest;
import com.lanlelia.battle.network.messages.game.InviteBattleMessage;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.network.messages.game.ChangeBoussoleMessage;
import com.lanlelia.chess.network.messages.game.CoupMessage;
import com.lanlelia.chess.network.messages.game.PassMessage;
import com.lanlelia.chess.network.messages.game.PionMessage;
import com.lanlelia.chess.network.messages.game.PlacementMessage;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.chess.screens.ChessGameScreen;
import com.lanlelia.chess.screens.ScreenGame;
import com.lanlelia.chess.screens.ScreenParties;
import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.gamelib.ServerThread;
import com.lanlelia.gamelib.network.server.BeginBattleMessage;
import com.lanlelia.gamelib.network.server.ListeJoueursMessage;
import com.lanlelia.gamelib.network.server.RequestListeJoueursMessage;

/**
 * The game server started as its users start it (Server [port], on a free port), with clients on
 * loopback using the game's own client code.
 */
public class ServerTest extends HeadlessTest {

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

	@Test(timeout = 30000)
	public void relaysAChessMoveFromItsSenderAndKeepsServingHim() throws Exception {
		Client alice = connect("alice");
		Client bob = connect("bob");
		alice.sendMessage(bob.id, new CoupMessage(4, 10, 4, 5));
		CoupMessage move = (CoupMessage) read(bob);
		assertEquals(alice.id, move.senderID);
		assertEquals(10, move.start_j);
		assertEquals(5, move.end_j);
		// the server, which prints each message it relays and has no board, still answers alice
		assertEquals("1 alice;2 bob;", lobby(alice));
	}

	/** A message of the game's own package that carries a class no message carries. */
	public static class Probe extends AbstractMessage {
		static boolean executed;
		Object carried = new HashSet<Integer>();

		@Override
		public void execute() {
			executed = true;
		}
	}

	@Test(timeout = 30000)
	public void refusesAMessageCarryingAClassNoMessageCarries() throws Exception {
		Client alice = connect("alice");
		Client bob = connect("bob");
		alice.sendToServer(new Probe());
		alice.sendToServer(new RequestListeJoueursMessage());
		alice.receiveMessage(); // no answer: the server has dropped alice
		assertTrue(GDXGameNet.messages.isEmpty());
		assertEquals("2 bob;", lobby(bob));
		// the one-client ServerThread refuses it too
		int free;
		try (ServerSocket socket = new ServerSocket(0)) {
			free = socket.getLocalPort();
		}
		ServerThread thread = new ServerThread(free);
		thread.start();
		try (ObjectOutputStream peer = new ObjectOutputStream(new Socket("127.0.0.1", free).getOutputStream())) {
			peer.writeObject(new Probe());
		}
		thread.join(5000);
		assertFalse(Probe.executed);
	}

	@Test(timeout = 30000)
	public void reportsAPortInUse() throws Exception {
		connect("alice"); // the server listens on port
		assertThrows(IOException.class, () -> new ServerThread(port));
		Process second = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), Server.class.getName(), String.valueOf(port))
				.redirectErrorStream(true).start();
		assertTrue(new String(second.getInputStream().readAllBytes()).contains("BindException"));
	}

	/** bob's window runs its frames, which carry out the messages it receives, until done. */
	private static void renderUntil(BooleanSupplier done) throws InterruptedException {
		while (!done.getAsBoolean()) {
			LocalGameTest.game.render();
			Thread.sleep(5);
		}
	}

	/**
	 * bob's chess window against alice's client, which sends what her window sends: her invitation,
	 * her blue placement, a move and a pass; bob accepts, places red after her, moves, changes his
	 * compass and says Yes at the end by clicks.
	 */
	@Test(timeout = 30000)
	public void chessGameIsInvitedAcceptedPlacedAndPlayedThroughTheServer() throws Exception {
		Client alice = connect("alice");
		LocalGameTest.game = new ChessGame(); // bob's window, clicked through LocalGameTest's click and cell
		LocalGameTest.game.create();
		GDXGameNet.playerNet = new PlayerNet();
		GDXGameNet.playerNet.name = "bob";
		GDXGameNet.ipServer = "127.0.0.1";
		GDXGameNet.portServer = port;
		click(960, 680); // Network
		renderUntil(() -> GDXGameNet.playerNet.id == 2);

		alice.sendMessage(2, new com.lanlelia.chess.network.messages.game.InviteBattleMessage(alice.id, null));
		renderUntil(() -> ScreenParties.inviteDialog.isVisible());
		click(350, 950); // Yes
		renderUntil(() -> GameScreen.currentScreen == ChessGameScreen.screenGame);
		assertTrue(((BeginBattleMessage) alice.in.readObject()).isHote);
		assertSame(ChessGame.playerBlue, GameRules.currentPlayer); // blue places first: bob's window waits
		click(1564, 450); // red FEU
		cell(4, 1);
		assertNull(GameRules.grid.getPion(4, 1));

		PlacementMessage placement = new PlacementMessage(PlayerColor.WHITE, new Array<Pion>());
		placement.pions.add(new PionMessage(4, 10, Pion.Type.FEU));
		alice.sendMessage(2, placement);
		renderUntil(() -> GameRules.currentPlayer == ChessGame.playerRed);
		assertSame(ChessGame.playerBlue, GameRules.grid.getPion(4, 10).player);
		click(1564, 450); // red FEU
		cell(4, 1);
		click(1778, 548); // placement_fini: blue starts
		PionMessage red = ((PlacementMessage) alice.in.readObject()).pions.get(0);
		assertEquals(Pion.Type.FEU, red.type);
		assertEquals(1, red.j);
		assertSame(ChessGame.playerBlue, GameRules.currentPlayer);

		alice.sendMessage(2, new CoupMessage(4, 10, 4, 5));
		renderUntil(() -> GameRules.currentPlayer == ChessGame.playerRed);
		assertSame(ChessGame.playerBlue, GameRules.grid.getPion(4, 5).player);
		cell(4, 1);
		cell(4, 3);
		CoupMessage move = (CoupMessage) alice.in.readObject();
		assertEquals(1, move.start_j);
		assertEquals(3, move.end_j);
		cell(4, 3); // blue's turn: bob's window cannot move red
		cell(4, 2);
		assertSame(ChessGame.playerRed, GameRules.grid.getPion(4, 3).player);

		alice.sendMessage(2, new PassMessage(ChessGame.playerBlue));
		renderUntil(() -> GameRules.currentPlayer == ChessGame.playerRed);
		click(1746, 196); // red's compass: a joker and the turn
		ChangeBoussoleMessage compass = (ChangeBoussoleMessage) alice.in.readObject();
		assertEquals(PlayerColor.BLACK, compass.playerToChange);
		assertSame(ChessGame.playerBlue, GameRules.currentPlayer);

		GameRules.onEndGame(ChessGame.playerBlue);
		click(650, 800); // Yes: the server begins a new game in both windows
		assertTrue(((BeginBattleMessage) alice.in.readObject()).isHote);
		renderUntil(() -> !ScreenGame.isEnd);
		assertTrue(ScreenGame.isPlacing);
		assertNull(GameRules.grid.getPion(4, 3));
		GDXGameNet.messages.clear();
	}
}
