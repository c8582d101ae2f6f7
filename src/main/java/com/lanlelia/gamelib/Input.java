/*
 * Keeps per-button flags in three parallel arrays that InputConfiguration.process writes, and
 * declares an event queue read through hasNext, getEventButton and getEventState. The bounds
 * checks use nbButtons, so it must not exceed the arrays' length; out-of-range indices read as
 * false.
 */
package com.lanlelia.gamelib;

public abstract class Input {
	public boolean[] isButtonPressed;
	public boolean[] isButtonDown;
	public boolean[] isButtonReleased;
	public enum State {NOSTATE, PRESSED, RELEASED, DOWN, UP}

	public int nbButtons = 0;

	public static IControllers iControllers;

	public boolean isButtonPressed(int b){
		if(b >= 0 && b < nbButtons)
			return isButtonPressed[b];
		return false;
	}

	public boolean isButtonReleased(int b){
		if(b >= 0 && b < nbButtons)
			return isButtonReleased[b];
		return false;
	}

	public void setButtonState(int b, State s){}

	public abstract boolean isButtonDown(int b);

	public abstract boolean hasNext();
	public abstract int getEventButton();
	public abstract boolean getEventState();
	public void process(){};
}
