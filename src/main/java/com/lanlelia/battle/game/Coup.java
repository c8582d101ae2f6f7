/*
 * Describes a candidate shot: a pion, an aim vector and an integer score. compareTo puts higher
 * scores first, so sorting a list of moves ranks the best first.
 */
package com.lanlelia.battle.game;

import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.game.pions.PionBattle;

public class Coup implements Comparable<Coup>{
	
	public PionBattle pion;
	public Vector2 aim; 
	public int value;
	
	public Coup(PionBattle pion, PionBattle destPion, int value)
	{
		this.pion = pion;
		this.aim = new Vector2();
		// The aim points from the pion to the target pion: pion at (100, 200) and target at (300,
		// 150) give (200, -50).
		this.aim.set(destPion.getPosition().x - pion.getPosition().x,destPion.getPosition().y - pion.getPosition().y);
		setValue(value);
	}
	
	public Coup(PionBattle pion, Vector2 aim)
	{
		this.pion = pion;
		// Keeps the caller's vector as given, and the value stays 0 unless it is set.
		this.aim = aim;
	}

	public Coup(PionBattle pion, Vector2 aim, int value) {
		this(pion,aim);
		setValue(value);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	// Highest value first
	@Override
	public int compareTo(Coup coup) {
		// Values 5 and 3 give -2, so 5 sorts ahead of 3.
		return -(this.getValue() - coup.getValue());
	}
	
	public String toString(){
		return pion.toString() + aim.toString() + " <VALUE :" + getValue() + ">";	
	}
	
}
