package com.lanlelia.battle.game.physics;

import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.gamelib.Position;

/**
 * This is a new Ball object. This keeps track of the ball's position, velocity,
 * momentum, kinetic energy, mass, density, and radius, amongst other things.
 */

public class Ball
{ 
	/**
	 * A ball keeps two velocities. Wall bounces flip velocity0, while Velocity, UnitVelocity,
	 * Momentum and Kinetic read velocity.
	 */
	public float V0;

	public Position position;
	public Vector2 velocity0;
	public Vector2 velocity;
 
	public float V;

	public double mass;
	public double density = 1.0;
	public float radius;
	public PionBattle pion;

	public Ball(PionBattle p)
	{
		pion = p;
		position = new Position();
		velocity0 = new Vector2();
		velocity = new Vector2();
	}

	// This sets the radius r and derives the mass from the sphere volume
	// and the density
	public void setRadius(float r)
	{
		radius = r;
		// Mass is the sphere volume 4/3·π·r³ times density, so with density 1, r = 2 gives about
		// 33.5. Set density first, because mass is only computed here.
		float Volume = (float)(1.33333333333333333333333333333333 * Math.PI * r * r * r);
		mass = density * Volume;
	}

	// This function adds a given x, y velocity to the ball's velocity
	public void addVelocity(float velX, float velY)
	{
		velocity.x += velX;
		velocity.y += velY;
	}

	// Returns current velocity
	public float Velocity()
	{
		return velocity.len();
	}

	// Returns a unit vector in the v0 direction
	public Vector2 UnitVelocity0()
	{
		Vector2 UV0 = new Vector2();
		float magVel = velocity0.len();
		// A zero-length vector yields (0,0) instead of dividing by zero.
		if(magVel == 0f){
			UV0.set(0f,0f);
		}
		else{
			UV0.set(velocity0.x / magVel, velocity0.y / magVel);
		}
		return UV0;
	}

	// Returns a unit vector in the vel direction
	public Vector2 UnitVelocity()
	{
		Vector2 UV = new Vector2();
		float magVel = Velocity();
		if(magVel == 0f){
			UV.set(0f,0f);
		}
		else{
			UV.set(velocity.x / magVel, velocity.y / magVel);
		}
		return UV;
	}

	// Returns Momentum
	public double Momentum()
	{
		return mass * Velocity();
	}

	// Returns kinetic energy
	public double Kinetic()
	{
		return 0.5 * mass * Velocity() * Velocity();
	}

	// When we hit either vertical wall (West or East) we reverse the x
	// component of v0, which is really just a bounce off the wall
	public void WallBounceX()
	{
		// Only velocity0 is flipped and velocity is left as it is. The pion is told about every
		// bounce.
		velocity0.x = -velocity0.x;
		pion.bounce();
	}

	// When we hit either horizontal wall (North or South) we reverse the y
	// component of v0, which is really just a bounce off the wall
	public void WallBounceY()
	{
		velocity0.y = -velocity0.y;
		pion.bounce();
	}

	// This sets an absolute position
	public void setPosition(float x, float y){
		position.set(x,y);
	}
		
	public Position getPosition()
	{
		return position;
	}

	

}
