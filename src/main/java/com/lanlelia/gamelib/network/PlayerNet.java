/*
 * Serializable player entry with id, name, opponent id, and host and waiting flags. Its client
 * link is transient, so a deserialized copy has it null.
 */
package com.lanlelia.gamelib.network;

import com.lanlelia.gamelib.AbstractClient;

import java.io.Serializable;

public class PlayerNet implements Serializable {
	public enum Statut {
		LIBRE, INVITE, JOUE
	};

	public int id;
	public String name;
	public int opponentId;
	public boolean isHote;
	public boolean isWaiting;
	public transient AbstractClient client;

	public PlayerNet() {

	}
	public PlayerNet(int id, String playerName) {
		this.id = id;
		this.name = playerName;
	}

}
