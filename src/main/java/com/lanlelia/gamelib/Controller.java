package com.lanlelia.gamelib;

/**
 * Class to provide basic employ of controller in a game
 */
public abstract class Controller {
	
	public InputConfiguration inputConfiguration;

	public abstract void process();
	
	public void processAll(){
		inputConfiguration.process();
		process();
		inputConfiguration.clearStates();
		
	}

}
