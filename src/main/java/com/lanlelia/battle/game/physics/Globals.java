/*
 * Static creation parameters; MaxV sums MinVelocity and VelocityRange, giving 5 with the current
 * values.
 */
package com.lanlelia.battle.game.physics;

public class Globals {

// these are for object/ball creation properties
	public static final float F  = 200;
	public static double MinVelocity = 0; 
	public static double VelocityRange = 5; 
	public static double MinSize = 2; 
	public static double SizeRange = 2; 
	
	public static double MaxV(){ return MinVelocity + VelocityRange; }
	
}
