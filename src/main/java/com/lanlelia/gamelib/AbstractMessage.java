package com.lanlelia.gamelib;

import java.io.Serializable;

/**
 * Class use to send and receive messages between servers and clients
 */
public abstract class AbstractMessage implements Serializable {

	/** Id of the sender (player or clients, client's id can be negative) - client --> server = receiver */
	public int senderID = -1;
	
	/** Id of the receiver (player or clients)   server--> client = receiver */
	public int destID = -1;

	public abstract void execute();

}
