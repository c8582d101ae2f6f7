/*
 * Empty placeholder type with only a no-argument constructor.
 */
package com.lanlelia.chess.game.ia;

public class ArbreCoups {
	
	public ArbreCoups() {
	}
	
}
