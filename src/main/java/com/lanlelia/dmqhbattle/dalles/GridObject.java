/*
 * Shared contract for grid tiles: move starts an animation, logic advances it each frame, and draw
 * renders it.
 */
package com.lanlelia.dmqhbattle.dalles;

public interface GridObject {

	public void move(int i, int j, int i_, int j_);

	public void logic(float dt);

	public Dalle.State getState();

	public void draw();
	
	public void setImage();
	public void setImage(int value);
}
