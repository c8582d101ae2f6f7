/*
 * Message type with no data: execute has no effect and toString returns an empty string.
 */
package com.lanlelia.gamelib.network;

import com.lanlelia.gamelib.AbstractMessage;

public class Message extends AbstractMessage {

	public Message(int action) {

	}

	@Override
	public void execute() {
	}

	@Override
	public String toString() {
		return "";
	}
}
