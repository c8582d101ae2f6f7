/*
 * The constructor calls init before subclass fields are initialized, so overrides of init see
 * default values; isFinished returns true unless overridden.
 */
package com.lanlelia.gamelib;

public abstract class ScriptAnimation {
	public ScriptAnimation(){
		super();
		init();
	}

	public boolean isFinished(){
		return true;
	}
	public void init(){}
	public abstract void run(float timeInterval);
}
