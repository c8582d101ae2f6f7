/*
 * The two sides of a game, compared by identity to route turns and wins.
 */
package com.lanlelia.chess.game;

public enum PlayerColor {
	WHITE,
	BLACK;
}
