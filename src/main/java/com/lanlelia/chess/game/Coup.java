/*
 * Pairs a pion with a destination cell and a score. compareTo puts higher scores first, for
 * example 3-5 = -2 sorts a 5-valued move before a 3.
 */
package com.lanlelia.chess.game;

import com.lanlelia.chess.pions.Pion;

public class Coup implements Comparable<Coup> {

	public Pion pion;
	public Cell dest;
	
	public int value;
	
	public Coup(Pion pion,Cell dest) {
		this.pion=pion;
		this.dest=dest;
	}
	
	public Coup(Pion pion,Cell dest,int value) {
		this(pion,dest);
		setValue(value);
	}
	
	public int getValue() {
		return value;
	}
	
	public void setValue(int value) {
		this.value=value;
	}
	
	@Override
	public int compareTo(Coup another) {
		return another.getValue()-this.getValue();
	}
	
	@Override
	public String toString() {
		return pion.toString()+dest.toString()+" <VALUE :"+getValue()+">";
	}
}
