package com.lanlelia.battle.game.physics;

import com.badlogic.gdx.math.Vector2;
import com.lanlelia.gamelib.Position;

/**
 * This is the physics engine behind the scenes for ball collisions.
 */

public class BallPhysics
{

	public static Vector2 vector(Ball b1, Ball b2)
	{
		// This is the vector pointing from b1 to b2.
		float dX = b2.position.x - b1.position.x;
		float dY = b2.position.y - b1.position.y;
		return new Vector2(dX, dY);
	}

	public static double distance(Position p1, Position p2)
	{
		return Math.sqrt((p2.x - p1.x) * (p2.x - p1.x) + (p2.y - p1.y) * (p2.y - p1.y));
	}

	public static double distance(Ball b1, Ball b2)
	{
		return Math.sqrt((b2.position.x - b1.position.x) * (b2.position.x - b1.position.x) + (b2.position.y - b1.position.y)
				* (b2.position.y - b1.position.y));
	}

	public static double RadSum(Ball b1, Ball b2)
	{
		return b1.radius + b2.radius;
	}

	// This is what happens when two balls collide
	public static void Collide(Ball b1, Ball b2)
	{
		// Defining relevant variables
		double D = RadSum(b1, b2);
		// The coordinate sets for center points of each ball within the
		// collision
		float X1 = b1.position.x + b1.radius;
		// Centers are taken as position plus radius, unlike isCollision, which uses position
		// directly.
		float X2 = b2.position.x + b2.radius;
		float Y1 = b1.position.y + b1.radius;
		float Y2 = b2.position.y + b2.radius;

		// Change in X and Y directions
		double DxR = X2 - X1;
		double DyR = Y2 - Y1;
		// The actual distance between the centers of the two balls in a
		// coordinate system
		double R = Math.sqrt((DxR * DxR) + (DyR * DyR));
		// Finding change in X and Y directions that would put the two balls at
		// the right distance apart
		double Dx = D * DxR / R;
		// This scales the center offset to length D along the same axis. With D = 4 and centers 3
		// apart on x, Dx = 4, so the moved ball shifts by 1. If the centers coincide, R is 0 and
		// these become NaN.
		double Dy = D * DyR / R;
		// If B1 is lighter than B2, B1 is moved; otherwise B2 is moved so the
		// two balls end up at the right distance apart.
		if (b1.mass < b2.mass)
		{
			// Only the lighter ball shifts, and with equal masses b2 shifts. Only these local
			// copies change, never the Ball positions.
			X1 -= Dx - DxR;
			Y1 -= Dy - DyR;
		}
		else
		{
			X2 += Dx - DxR;
			Y2 += Dy - DyR;
		}
		// Now we have to find where this actual collision distance lies on the
		// axis of the two balls's centers, splitting it in proportion to the
		// radii
		double Dx1 = (b1.radius / D) * (X2 - X1);
		// Each vector runs from a center toward the contact point with length equal to its own
		// radius, so dividing by that radius gives unit axis components.
		double Dx2 = (b2.radius / D) * (X2 - X1);
		double Dy1 = (b1.radius / D) * (Y2 - Y1);
		double Dy2 = (b2.radius / D) * (Y2 - Y1);
		// Now that we know these things, we can perform discrete velocity
		// transformations using the standard collision velocity algorithm. This
		// uses the StraightVelocity and PerpendicularVelocity functions below.
		// (Vs1, Vp1 represent Velocity straight and perpendicular relative to
		// the axis between the center of each ball)
		double Vs1 = StraightVelocity(b1.velocity.x, b1.velocity.y, Dx1, Dy1, b1.radius);
		double Vp1 = PerpendicularVelocity(b1.velocity.x, b1.velocity.y, Dx1, Dy1, b1.radius);

		double Vs2 = StraightVelocity(b2.velocity.x, b2.velocity.y, Dx2, Dy2, b2.radius);
		double Vp2 = PerpendicularVelocity(b2.velocity.x, b2.velocity.y, Dx2, Dy2, b2.radius);

		// This is a one-dimensional elastic exchange along the axis, while the perpendicular parts
		// Vp1 and Vp2 carry over unchanged.
		double newVs1 = CollisionVelocity(Vs1, Vs2, b1.mass, b2.mass);
		double newVs2 = CollisionVelocity(Vs2, Vs1, b2.mass, b1.mass);
		// Both results are scaled to 90% of the elastic value, so every collision loses speed.
		float coeff = 0.9f;
		
		
		
		// This reads b.velocity but writes through pion.setVelocity0, not into the Ball directly.
		b1.pion.setVelocity0((float)XVelocity(newVs1, Vp1, Dx1, Dy1, b1.radius) * coeff, (float)YVelocity(newVs1, Vp1, Dx1, Dy1, b1.radius) * coeff);
		b2.pion.setVelocity0((float)XVelocity(newVs2, Vp2, Dx2, Dy2, b2.radius) * coeff, (float)YVelocity(newVs2, Vp2, Dx2, Dy2, b2.radius) * coeff);
	}

	// This uses the Velocity X, Velocity Y of a ball, along with the actual
	// collision distance X, Y, in order to determine the Straight Vel. using
	// cos
	private static double StraightVelocity(double Vx, double Vy, double Dx, double Dy, double R)
	{
		// This is the projection onto the unit axis (Dx/R, Dy/R).
		return Vx * (Dx / R) + Vy * (Dy / R);
	}

	// This uses the Velocity X, Vel Y, and collision distance in X,Y on a ball
	// in order to determine the Perpendicular Vel. using sin
	private static double PerpendicularVelocity(double Vx, double Vy, double Dx, double Dy, double R)
	{
		// This is the component along the axis rotated by 90 degrees.
		return Vy * (Dx / R) - Vx * (Dy / R);
	}

	// These determine the X, Y positional velocities from the Straight and Perp
	// velocities and the X,Y collision distance

	private static double XVelocity(double Vs, double Vp, double Dx, double Dy, double R)
	{
		// XVelocity and YVelocity undo the rotation, turning axis components back into x and y.
		return Vs * (Dx / R) - Vp * (Dy / R);
	}

	private static double YVelocity(double Vs, double Vp, double Dx, double Dy, double R)
	{
		return Vs * (Dy / R) + Vp * (Dx / R);
	}
	
	// This is the Collision velocity formula which takes the masses and positional velocities
	// of both of the colliding balls
	private static double CollisionVelocity(double V1, double V2, double m1, double m2)
	{
		// The sum m1 + m2 must be nonzero. Equal masses swap speeds (V2 is returned). With m1 = 1, m2 =
		// 3, V1 = 4 and V2 = 0, the result is −2.
		return V1 * (m1 - m2) / (m1 + m2) + V2 * (2 * m2) / (m1 + m2);
	}

	public static boolean isCollision(Ball b1, Ball b2, float dx, float dy)
	{
		// This tests b1 shifted by (dx, dy) against b2. Touching counts as a hit because the test
		// uses <=.
		float X1 = b1.position.x + dx;
		float Y1 = b1.position.y + dy;
		float R = (float) Math.sqrt((b2.position.x - X1) * (b2.position.x - X1) + (b2.position.y - Y1) * (b2.position.y - Y1));
		if (R <= RadSum(b1, b2))
		{
			return true;
		}
		return false;
	}
	
	public static boolean isCollision(float x, float y, float radius, Ball b1)
	{
		float R = (float) Math.sqrt((b1.position.x - x) * (b1.position.x - x) + (b1.position.y - y) * (b1.position.y - y));
		if (R <= radius + b1.radius)
		{
			return true;
		}
		return false;
	}

	/**
	 * This uses (B2VX, B2VY) in place of b2's own velocity and leaves b1 unchanged.
	 */
	public static void findCollision(float B2VX, float B2VY, Ball b1, Ball b2)
	{
		// Defining relevant variables
		double D = RadSum(b1, b2);
		// The coordinate sets for center points of each ball within the
		// collision
		float X1 = b1.position.x + b1.radius;
		float Y1 = b1.position.y + b1.radius;
		float X2 = b2.position.x + b2.radius;
		float Y2 = b2.position.y + b2.radius;

		// Change in X and Y directions
		double DxR = X2 - X1;
		double DyR = Y2 - Y1;
		// The actual distance between the centers of the two balls in a
		// coordinate system
		double R = Math.sqrt((DxR * DxR) + (DyR * DyR));
		// Finding change in X and Y directions that would put the two balls at
		// the right distance apart
		double Dx = D * DxR / R;
		double Dy = D * DyR / R;
		// If B1 is lighter than B2, B1 is moved; otherwise B2 is moved so the
		// two balls end up at the right distance apart.
		if (b1.mass < b2.mass)
		{
			X1 -= Dx - DxR;
			Y1 -= Dy - DyR;
		}
		else
		{
			X2 += Dx - DxR;
			Y2 += Dy - DyR;
		}
		// Now we have to find where this actual collision distance lies on the
		// axis of the two balls's centers, splitting it in proportion to the
		// radii
		double Dx1 = (b1.radius / D) * (X2 - X1);
		double Dx2 = (b2.radius / D) * (X2 - X1);
		double Dy1 = (b1.radius / D) * (Y2 - Y1);
		double Dy2 = (b2.radius / D) * (Y2 - Y1);
		// Now that we know these things, we can perform discrete velocity
		// transformations using the standard collision velocity algorithm. This
		// uses the StraightVelocity and PerpendicularVelocity functions below.
		// (Vs1, Vp1 represent Velocity straight and perpendicular relative to
		// the axis between the center of each ball)
		double Vs1 = StraightVelocity(b1.velocity.x, b1.velocity.y, Dx1, Dy1, b1.radius);
		double Vp1 = PerpendicularVelocity(b1.velocity.x, b1.velocity.y, Dx1, Dy1, b1.radius);

		double Vs2 = StraightVelocity(B2VX, B2VY, Dx2, Dy2, b2.radius);
		double Vp2 = PerpendicularVelocity(B2VX, B2VY, Dx2, Dy2, b2.radius);

		double newVs1 = CollisionVelocity(Vs1, Vs2, b1.mass, b2.mass);
		double newVs2 = CollisionVelocity(Vs2, Vs1, b2.mass, b1.mass);
		float coeff = 0.9f;
		// This writes b2.velocity directly, whereas Collide goes through setVelocity0.
		b2.velocity.x = (float)XVelocity(newVs2, Vp2, Dx2, Dy2, b2.radius) * coeff;
		b2.velocity.y = (float)YVelocity(newVs2, Vp2, Dx2, Dy2, b2.radius) * coeff;
		double M1 = (2 * b1.mass) / (b1.mass + b2.mass); // Mass multiplier on
															// Vs1 in final
															// equations for CX
															// and CY
		double M2 = (b2.mass - b1.mass) / (b1.mass + b2.mass); // Mass
																// multiplier on
																// Vs2 in final
																// equations for
																// CX and CY

		double P2x = Vp2 * (Dx / b2.radius);
		double P2y = Vp2 * (Dy / b2.radius);

		// The amount of X/Y velocity to remove from B1 to make them collide
		double CX = ((B2VX + P2y) / (Dx / b2.radius) - Vs2 * M2) / M1;
		double CY = ((B2VY - P2x) / (Dy / b2.radius) - Vs2 * M2) / M1;

	}

}
