/*
 * Maps enum actions to raw button indices of an Input and turns its live state into pressed, down
 * and released flags. Fill buttonsMap, call init to copy the indices into buttons, then call
 * process on each update. Calling process before init throws NullPointerException, because buttons
 * is still null. An unmapped action fails when its null Integer is unboxed.
 */
package com.lanlelia.gamelib;

import java.util.HashMap;

public class InputConfiguration {
	public HashMap<Enum, Integer> buttonsMap;

	public Input input;
	public int currentButton = 0;
	public boolean currentState = false;
	public int[] buttons;
	public boolean isReady = false;

	public InputConfiguration(Input input){
		buttonsMap = new HashMap<Enum, Integer>();
		this.input = input;
	}

	public InputConfiguration(){
		buttonsMap = new HashMap<Enum, Integer>();
	}

	public void setInput(Input input){
		this.input = input;
	}

	public boolean isButtonReleased(Enum b) {
		int realButton = buttonsMap.get(b);
		return input.isButtonReleased(realButton);
	}

	public boolean isButtonReleased(int b) {
		return input.isButtonReleased(b);
	}

	public boolean isButtonPressed(int b) {
		return input.isButtonPressed(b);
	}

	public boolean isButtonPressed(Enum b) {
		int realButton = buttonsMap.get(b);
		return input.isButtonPressed(realButton);
	}

	public boolean isButtonDown(Enum b) {
		int realButton = buttonsMap.get(b);
		return input.isButtonDown(realButton);
	}

	public boolean isButtonDown(int b) {
		return input.isButtonDown(b);
	}

	public void process(){
		if(!isReady && input.hasNext())
			isReady = true;
		input.process();

		for(int i = 0; i < buttons.length; i++){
			int b = buttons[i];
			// active is the Input's current reading, while the isButtonDown array holds the state
			// latched by earlier calls; comparing the two gives the edges. Trace: held for three
			// calls and then let go, pressed is true only on the first call and released only on
			// the call after release.
			boolean active = input.isButtonDown(b);
			
			if(active && !input.isButtonDown[b])
				input.isButtonPressed[b] = true;
			else
				input.isButtonPressed[b] = false;
			
			if(active)
				input.isButtonDown[b] = true;
			
			if(!active && input.isButtonDown[b]){
				input.isButtonReleased[b] = true;
				input.isButtonDown[b] = false;
			}
			else
				input.isButtonReleased[b] = false;
			
		}
	}

	public void clearStates() {
	}

	public void init(){
		Integer[] mappedButtons = new Integer[buttonsMap.values().size()];
		buttonsMap.values().toArray(mappedButtons);
		buttons = new int[mappedButtons.length];
		for(int i = 0; i < buttons.length; i++){
			buttons[i] = mappedButtons[i];
		}
	}
}
