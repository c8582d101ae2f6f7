/*
 * Abstract drawable that sets its position to x, y once DrawableObject's constructor has run.
 */
package com.lanlelia.gamelib;

public abstract class OsdElement extends DrawableObject{

	public OsdElement(float x, float y){
		super();
		setPosition(x, y);
	}

}
