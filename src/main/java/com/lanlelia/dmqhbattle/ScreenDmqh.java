package com.lanlelia.dmqhbattle;

import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.dmqhbattle.dalles.Dalle;
import com.lanlelia.dmqhbattle.dalles.DalleFactory;
import com.lanlelia.dmqhbattle.states.State.StateEnum;
import com.lanlelia.gamelib.GameScreen;

/**
 * One player's 4x4 grid in the middle of the screen; a press and its release make the swipe, and
 * the player's states run the rest. Each activation starts a new grid.
 */
public class ScreenDmqh extends GameScreen {

	public GridDmqh grid;
	public DmqhPlayer player;

	@Override
	public void firstInit() {
		DalleFactory.initImages();
		Dalle.speed = 2000;
		Dalle.speedAppear = 4;
		// A tile and the gap: 264, so the grid is 1056 high.
		Positions.gridSizePlusGap = Dalle.SIZE + Positions.gridGap;
	}

	@Override
	public void init() {
		grid = new GridDmqh(4, 4);
		grid.sizePlusGap = (int) Positions.gridSizePlusGap;
		grid.positionX = 432;
		grid.positionY = 12;
		player = new DmqhPlayer(PlayerColor.WHITE);
		player.grid = grid;
		grid.init();
		// The two first tiles fade in before the first swipe.
		player.setState(StateEnum.POPING);
	}

	@Override
	public void finish() {
	}

	@Override
	public void process(float dt) {
		player.state.logic(dt);
	}

	@Override
	public void display() {
		grid.draw();
	}

	@Override
	public void onTouchDown(int x, int y, int pointer, int button) {
		player.onTouchDown(x, y);
	}

	@Override
	public void onTouched(int x, int y, int pointer, int button) {
		player.checkSwipe(x, y);
	}
}
