package com.lanlelia.gamelib;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Abstract class to propose basic client methods
 */
public class AbstractClient extends Thread {

	/** Id of the client */
	public int id = -1;

	/** Number of send of the client */
	public static int nbSend = 0;

	/** hostname of the client */
	public String hostName;

	/** Internet address of the client */
	public InetAddress address;

	/** port number of the client */
	public int portNum;

	/** Input stream of the client */
	public ObjectInputStream in;

	/** soket of the client */
	public Socket socket;

	/** Output stream of the client */
	public ObjectOutputStream out;

	/** Status of connection of the client */
	public boolean accepted = false;

	/** True if client is connected to the server */
	private boolean isConnected = false;

	/** Received abstract messages of the client */
	public ArrayList<AbstractMessage> abstractMessages;

	/** True when the receive loop must stop */
	protected boolean finished = false;

	/** Last received Message */
	public AbstractMessage recMessage = null;

	/** Filter of the message streams: only the classes the game messages carry are read */
	static final ObjectInputFilter MESSAGE_FILTER = info -> info.serialClass() == null
			|| isAcceptedClassName(info.serialClass().getName()) ? ObjectInputFilter.Status.ALLOWED
					: ObjectInputFilter.Status.REJECTED;

	/**
	 * Protected constructor with no parameter.
	 */
	protected AbstractClient() {
	}

	/**
	 * Build a client with Internet address.
	 * 
	 * @param address
	 * @param portNum
	 * @throws IOException
	 */
	public AbstractClient(InetAddress address, int portNum) throws IOException {
		socket = new Socket(address, portNum);
		init(socket, portNum);
	}

	public AbstractClient(Socket socket, int portNum) throws IOException {
		init(socket, portNum);
	}

	/**
	 * Create a client from a hostname and a port number.
	 * 
	 * @param hostName the name of the remot hot
	 * @param portNum  the number of remot port
	 * @throws IOException
	 */
	public AbstractClient(String hostName, int portNum) throws IOException {
		this.hostName = hostName;
		socket = new Socket(hostName, portNum);
		init(socket, portNum);

	}

	/**
	 * Init stream and socket of the client
	 * 
	 * @param socket  of the client connection
	 * @param portNum number of the port
	 * @throws IOException
	 */
	public void init(Socket socket, int portNum) throws IOException {
		// must not buffer data, must be real time, for performance.
		socket.setTcpNoDelay(true);

		abstractMessages = new ArrayList<AbstractMessage>();

		out = new ObjectOutputStream(socket.getOutputStream());
		in = new ObjectInputStream(socket.getInputStream());
		in.setObjectInputFilter(MESSAGE_FILTER);

		address = socket.getInetAddress();
		this.portNum = portNum;
	}

	/**
	 * Tell whether a class read from the message stream belongs to the game
	 * messages or to the Java and libGDX types they carry.
	 * 
	 * @param name binary name of the class
	 * @return true if the class may be read from the stream
	 */
	private static boolean isAcceptedClassName(String name) {
		String n = name;
		while (n.startsWith("["))
			n = n.substring(1);
		if (n.startsWith("L") && n.endsWith(";"))
			n = n.substring(1, n.length() - 1);
		int dot = n.lastIndexOf('.');
		if (dot < 0)
			return true;
		if (n.startsWith("com.lanlelia."))
			return true;
		return n.equals("java.lang.Object") || n.equals("java.lang.String") || n.equals("java.lang.Enum")
				|| n.equals("java.util.ArrayList") || n.equals("com.badlogic.gdx.math.Vector2");
	}

	@Override
	public void run() {

		while (!finished) {
			receiveMessage();
		}
	}

	/**
	 * Receive a message and add it to the game message list
	 */
	public void receiveMessage() {
		try {

			recMessage = (AbstractMessage) in.readObject();

			GDXGameNet.messages.add(recMessage);

			System.out.println("Client receives Message from " + recMessage.senderID + "; " + recMessage.toString());

		} catch (Exception e) {
			e.printStackTrace();
			onConnectionError();
			try {
				in.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			finished = true;
		}
	}

	/**
	 * Send a message to the remote host
	 * 
	 * @param destID id of the receiver
	 * @param m      message to send
	 */
	public void sendMessage(int destID, AbstractMessage m) {

		m.destID = destID;

		sendMessage(m);
	}
	
	/**
	 * Send a message to the remote host
	 * 
	 * @param m message to send
	 */
	public void sendMessage(AbstractMessage m) {

		try {

			m.senderID = id;

			out.writeObject(m);
			out.flush();
			out.reset();
		} catch (IOException e) {
			e.printStackTrace();
			onConnectionError();
			finished = true;
		}

	}

	public void onConnectionError() {

	}

	public boolean isClientConencted() {
		return isConnected;
	}

}
