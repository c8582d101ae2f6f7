/*
 * Advances every tile on the grid one frame. On each logic call where no tile is still POPING, it
 * calls the onAllPopped hook, which is empty here.
 */
package com.lanlelia.dmqhbattle.states;

import com.lanlelia.dmqhbattle.dalles.Dalle;
import com.lanlelia.dmqhbattle.dalles.GridObject;

public class StatePoping extends State {

	public StatePoping(StateEnum name) {
		super(name);
	}

	@Override
	public void init() {

	}

	@Override
	public void logic(float dt) {

		boolean hasAllPopped = true;

		for (int i = 0; i < grid.cols; i++) {
			for (int j = 0; j < grid.rows; j++) {
				GridObject d = grid.getDalle(i, j);
				if (d != null) {
					d.logic(dt);
					if (d.getState() == Dalle.State.POPING)
						hasAllPopped = false;
				}
			}
		}

		if (hasAllPopped) {
		
			onAllPopped();
		}

	}
	
	public void onAllPopped(){
		
	}
}
