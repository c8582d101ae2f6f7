/*
 * Holds life values and horizontal positions for two players, filled once by the constructor.
 */
package com.lanlelia.chess.network.messages.game;

import com.lanlelia.gamelib.AbstractMessage;

public class RefreshStateMessage extends AbstractMessage{

	int position_player1_x;
	int position_player2_x;

	int life_player1;
	int life_player2;

	/**
	 * Arguments come lives first, then positions, unlike the field order.
	 */
	public RefreshStateMessage(int life_player1,int life_player2,int position_player1_x,int position_player2_x){
		this.life_player1=life_player1;
		this.life_player2=life_player2;
		this.position_player1_x=position_player1_x;
		this.position_player2_x=position_player2_x;
	}

	@Override
	public void execute() {

		};
}
