/*
 * Mutable integer holder for a game option.
 */
package com.lanlelia.chess.game.rules;

public class GameParamaterInt{
	public int value;
	
	public GameParamaterInt() {
	}
	
	public GameParamaterInt(int n) {
		this.value = n;
	}
}
