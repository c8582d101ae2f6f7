/*
 * Serializable record of one entry's state: player colour, id, position and life, all set by the
 * constructor; Java serialization also needs PlayerColor and Position to be serializable for this
 * to be written out.
 */
package com.lanlelia.battle.network.messages;

import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.gamelib.Position;

import java.io.Serializable;

public class PlayerBattleState implements Serializable {
	public PlayerColor color;
	public int id;
	public Position position;
	public int life;

	public PlayerBattleState(PlayerColor color, int id, Position position, int life) {
		this.color = color;
		this.id = id;
		this.position = position;
		this.life = life;
	}
}
