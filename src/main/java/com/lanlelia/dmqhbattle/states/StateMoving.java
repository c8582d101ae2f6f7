/*
 * Advances every tile on the grid by one frame, scanning in the order set by grid.direction. When
 * no tile is left in the MOVING state, it runs the grid's end-of-move sequence: the optional step
 * callback, flag resets, the post-move update, pop, the onallMoved hook (empty here) and a print.
 */
package com.lanlelia.dmqhbattle.states;

import com.lanlelia.dmqhbattle.dalles.Dalle;
import com.lanlelia.dmqhbattle.dalles.GridObject;

public class StateMoving extends State {

	
	private boolean hasAllMoved = true;

	public StateMoving(StateEnum name) {
		super(name);
	}

	@Override
	public void init() {

	}

	@Override
	public void logic(float dt) {

		// Reset on every frame; any tile still MOVING clears it inside logic(i, j, dt), so the
		// end-of-move block runs only on a frame where every tile has stopped.
		hasAllMoved = true;
	

		// Each direction skips the row or column on the edge the tiles move toward and starts from
		// the one next to it. For example, LEFT starts at i = 1 and RIGHT at cols - 2.
		switch (grid.direction) {
		case LEFT:
			for (int j = 0; j < grid.rows; j++) {
				for (int i = 1; i < grid.cols; i++) {
					logic(i, j, dt);
				}
			}
			break;

		case RIGHT:

			for (int j = 0; j < grid.rows; j++) {
				for (int i = grid.cols - 2; i >= 0; i--) {
					logic(i, j, dt);
				}
			}
			break;

		case UP:

			for (int i = 0; i < grid.cols; i++) {
				for (int j = 1; j < grid.rows; j++) {
					logic(i, j, dt);
				}
			}

			break;

		case DOWN:

			for (int i = 0; i < grid.cols; i++) {
				for (int j = grid.rows - 2; j >= 0; j--) {
					logic(i, j, dt);
				}
			}
			break;
		}
		if (hasAllMoved) {

			// onStep fires only if hasSteped was set during this move. Both flags are then cleared
			// so the next move starts fresh.
			if(grid.hasSteped)
				grid.onStep();
			grid.hasFusion = false;
			grid.hasSteped = false;
			
			grid.updateAfterMove();
			
			grid.pop();
			
			onallMoved();
			
			grid.print();
		}
	}

	private void logic(int i, int j, float dt) {
		GridObject d = grid.getDalle(i, j);
		if (d != null) {
			d.logic(dt);
			if (d.getState() == Dalle.State.MOVING)
				hasAllMoved = false;
		}
	}
	
	public void onallMoved(){
		
	}
}
