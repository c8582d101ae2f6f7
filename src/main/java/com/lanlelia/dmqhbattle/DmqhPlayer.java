/*
 * Runs one player's turns on a 2048-style grid by turning touch drags and flings into grid moves,
 * with a small state machine for the animation phases. Input is taken only in WAIT_FOR_PLAY. A
 * move that sets grid.hasMoved switches to MOVING, and MOVING's completion switches to POPING.
 * POPING's completion then picks WIN, GAME_OVER or WAIT_FOR_PLAY from the grid's flags. The grid
 * field is not set by the constructor, so it has to be assigned before setState or any input call.
 */
package com.lanlelia.dmqhbattle;

import com.badlogic.gdx.math.Vector2;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.dmqhbattle.states.State;
import com.lanlelia.dmqhbattle.states.State.StateEnum;
import com.lanlelia.dmqhbattle.states.StateGameOver;
import com.lanlelia.dmqhbattle.states.StateMoving;
import com.lanlelia.dmqhbattle.states.StatePoping;
import com.lanlelia.dmqhbattle.states.StateWaitForPlay;
import com.lanlelia.dmqhbattle.states.StateWin;
import com.lanlelia.gamelib.Position;

public class DmqhPlayer {
	public boolean isTouchDown = false;
	public int old_i, old_j;
	private Position startPosition, endPosition;
	private Vector2 dragVector;
	public int score;
	public int bestScore;
	public PlayerColor color;
	public GameState gameState;
	public StateWaitForPlay stateWaitForPlay;
	public StatePoping statePoping;
	public StateMoving stateMoving;
	public StateWin stateWin;
	public StateGameOver stateGameOver;
	public State state;
	public GridDmqh grid;

	public DmqhPlayer(PlayerColor color) {
		this.color = color;
		stateWaitForPlay = new StateWaitForPlay(StateEnum.WAIT_FOR_PLAY);
		stateWin = new StateWin(StateEnum.WIN);
		// The completion callbacks are overridden here so that each finished phase calls back into
		// this player's setState.
		stateMoving = new StateMoving(StateEnum.MOVING) {

			@Override
			public void onallMoved() {
				DmqhPlayer.this.setState(StateEnum.POPING);
			}
		};

		statePoping = new StatePoping(StateEnum.POPING) {

			@Override
			public void onAllPopped() {
				// WIN is tested before canMove, so a full board that has just reached 2048 still
				// ends in WIN.
				if (grid.has2048)
					DmqhPlayer.this.setState(StateEnum.WIN);
				else if (!grid.canMove())
					DmqhPlayer.this.setState(StateEnum.GAME_OVER);
				else
					DmqhPlayer.this.setState(StateEnum.WAIT_FOR_PLAY);
			}

		};
		stateGameOver = new StateGameOver(StateEnum.GAME_OVER);
		startPosition = new Position();
		endPosition = new Position();
		dragVector = new Vector2();
	}

	public void reset() {

	}

	/**
	 * A value with no case falls to default and keeps the previous state, which is then
	 * initialised again.
	 */
	public void setState(StateEnum stateEnum) {
		switch (stateEnum) {
		case MOVING:
			state = stateMoving;
			break;

		case POPING:
			state = statePoping;
			break;

		case WAIT_FOR_PLAY:
			state = stateWaitForPlay;
			break;

		case GAME_OVER:
			state = stateGameOver;
			break;

		case WIN:
			state = stateWin;
			break;

		default:
			break;
		}
		state.init();
		state.grid = this.grid;
	}

	/**
	 * Only the first touch-down is recorded, and later ones are ignored until checkSwipe clears
	 * isTouchDown, so the drag is measured from where it began.
	 */
	public void onTouchDown(int x, int y) {
		if (!isTouchDown) {
			startPosition.x = x;
			startPosition.y = y;
			isTouchDown = true;
		}
	}

	/**
	 * Example: start (100, 100) and release (120, 95) give a drag of (20, -5) with length about
	 * 20.6, which is over 15; |x| beats |y| and x is positive, so moveRight runs. Equal |x| and
	 * |y| fall to the vertical branch, and a drag of 15 or less counts as a tap.
	 */
	public void checkSwipe(int x, int y) {
		if (state == stateWaitForPlay) {
			endPosition.x = x;
			endPosition.y = y;
			dragVector.set(endPosition.x - startPosition.x, endPosition.y
					- startPosition.y);
			if (dragVector.len() > 15) {
				if (Math.abs(dragVector.x) > Math.abs(dragVector.y)) {
					if (dragVector.x > 0) {
						grid.moveRight();
					} else {
						grid.moveLeft();
					}
				} else {
					if (dragVector.y > 0) {
						grid.moveDown();
					} else {
						grid.moveUp();
					}
				}
			} else {
				onTouched(x, y);
			}
			if (grid.hasMoved)
				setState(StateEnum.MOVING);
		}
		// Touch tracking is cleared in every state, so a release during an animation drops the
		// gesture rather than replaying it later.
		isTouchDown = false;
		startPosition.x = 0;
		startPosition.y = 0;
		endPosition.x = 0;
		endPosition.y = 0;
	}

	public void onTouched(int x, int y) {
	}

	/**
	 * Picks the direction the same way as checkSwipe but from fling velocities, with no minimum
	 * size; button is not read.
	 */
	public void onSwipe(float velocityX, float velocityY, int button) {
		if (state == stateWaitForPlay) {
			if (Math.abs(velocityX) > Math.abs(velocityY)) {
				if (velocityX > 0) {
					grid.moveRight();
				} else {
					grid.moveLeft();
				}
			} else {
				if (velocityY > 0) {
					grid.moveDown();
				} else {
					grid.moveUp();
				}
			}
			if (grid.hasMoved)
				setState(StateEnum.MOVING);
		}
	}

}
