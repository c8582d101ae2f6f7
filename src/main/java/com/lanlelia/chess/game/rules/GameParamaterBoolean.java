/*
 * Mutable boolean holder for a game option.
 */
package com.lanlelia.chess.game.rules;

public class GameParamaterBoolean{
	public boolean value;
	
	public GameParamaterBoolean() {
	}
	
	public GameParamaterBoolean(boolean n) {
		this.value = n;
	}
}
