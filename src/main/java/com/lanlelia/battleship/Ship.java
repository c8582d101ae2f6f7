/*
 * Builds a ship as a straight line of parts from a start cell and tracks hits until every part is
 * touched.
 */
package com.lanlelia.battleship;

public class Ship {

	public Part[] parts;
	public boolean isDestroyed;
	
	public enum Direction {
		HORIZONTAL,
		VERTICAL		
	}
	
	/**
	 * HORIZONTAL steps i and VERTICAL steps j. For example, (2,3) VERTICAL with length 3 gives
	 * (2,3), (2,4) and (2,5). Any other direction leaves every slot null, and getPart and
	 * isDestroyed() skip null slots.
	 */
	public Ship(int i,int j,Direction direction,int length) {
		this.parts=new Part[length];
		if (direction==Direction.HORIZONTAL) {
			for (int p=0;p<length;p++) {
				this.parts[p]=new Part(i+p,j);		
			}
		} else if (direction==Direction.VERTICAL) {
			for (int p=0;p<length;p++) {
				this.parts[p]=new Part(i,j+p);		
			}
		}
	}
	
	/**
	 * Resets the cached destroyed flag and every part's hit state so the ship can be reused.
	 */
	public void init() {
		this.isDestroyed=false;
		for (int p=0;p<parts.length;p++) {
			parts[p].isTouched=false;
		}
	}

	public Part getPart(int i,int j) {
		for (int p=0;p<parts.length;p++) {
			Part part=parts[p];
			if (part!=null && part.i==i && part.j==j) {
				return part;
			}
		}
		return null;
	}
	
	/**
	 * True once every non-null part is touched, and then sets isDestroyed. A zero-length ship
	 * counts as destroyed.
	 */
	public boolean isDestroyed() {
		for (int p=0;p<parts.length;p++) {
			Part part=parts[p];
			if (part!=null ) {
				if (!part.isTouched)
					return false;
			}
		}
		isDestroyed=true;
		return true;
	}
	
}
