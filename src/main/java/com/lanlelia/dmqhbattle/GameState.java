package com.lanlelia.dmqhbattle;

/**
 * State of a player's game.
 */
public class GameState {
}
