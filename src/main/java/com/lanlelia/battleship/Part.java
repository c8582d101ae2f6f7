/*
 * Stores one ship segment's board coordinates and whether it has been hit.
 */
package com.lanlelia.battleship;

public class Part {

	public int i;
	public int j;
	public boolean isTouched;

	public Part(int i,int j) {
		this.i=i;
		this.j=j;
		init();
	}
	
	public void init() {
		isTouched=false;
	}
	
	public void touch() {
		isTouched=true;
	}
	
}
