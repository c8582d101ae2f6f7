/*
 * Defines a rectangular play area with four edge segments and keeps the balls inside it.
 * CheckWallBounce first pulls the ball back inside the bounds, then checks the position after the
 * next move and reflects the ball off any wall it would cross. Hits on the top and bottom walls
 * are also counted per column in two seven-slot arrays, one for each half.
 */
package com.lanlelia.battle.game;

import com.badlogic.gdx.math.collision.Segment;
import com.lanlelia.battle.game.physics.Ball;

public class Arena{
	public float Left,Top,Width,Height;
	private int[]blocs_1,blocs_2;
	public Segment north,south,west,east;
    /**
     * Leaves the segments null; only the four-argument constructor builds them.
     */
    protected Arena() { }

    public Arena(float L, float T, float W, float H){
    	Left = L;
    	Top = T;
    	Width = W;
    	Height = H;
    	
    	blocs_1 = new int[7];
    	for( int i = 0; i < blocs_1.length ; i++)
    		blocs_1[i] = 0;
    	blocs_2 = new int[7];
    	for( int i = 0; i < blocs_2.length ; i++)
    		blocs_2[i] = 0;
    	
    	// The segments lie in the z = 0 plane, with north along Top and south along Top + Height.
    	north = new Segment( Left, Top, 0, Left + Width, Top, 0);
		south = new Segment( Left, Top + Height, 0, Left + Width, Top + Height, 0);
		west = new Segment( Left, Top, 0, Left, Top + Height, 0);
		east = new Segment( Left + Width, Top, 0, Left + Width, Top + Height, 0);
		
    }

    
    /**
     * Moves each segment inward by radius onto the line a ball's centre reaches at contact, e.g.
     * Top 150 and radius 20 put north at y = 170. The existing segment points are changed, not
     * replaced.
     */
    public void setSegments(float radius){
    	north.a.set(Left, Top + radius, 0);
		north.b.set(Left + Width, Top + radius, 0);
		south.a.set(Left, Top + Height - radius, 0);
		south.b.set(Left + Width, Top + Height - radius, 0);
		west.a.set(Left + radius, Top, 0);
		west.b.set(Left + radius, Top + Height, 0);
		east.a.set(Left + Width - radius, Top, 0);
		east.b.set(Left + Width - radius, Top + Height, 0);

    }
    
	public void CheckWallBounce(Ball ball, float dx, float dy)
	{
		// This pass only clamps the current position and does not bounce: at x = 5 with radius 20
		// and Left 0, x becomes 20.
		if( ball.position.x - ball.radius < minX())
			ball.position.x = minX() + ball.radius;
		if( ball.position.x + ball.radius > maxX())
			ball.position.x = maxX() - ball.radius;
		if( ball.position.y - ball.radius < minY())
			ball.position.y = minY() + ball.radius;
		if( ball.position.y + ball.radius > maxY())
			ball.position.y = maxY() - ball.radius;
		
		// This pass tests the position after moving by dx, dy. If that would cross a wall, the
		// ball is snapped against it and its velocity reflected; only the y walls record hits.
		float bx = ball.position.x + dx;
		float by = ball.position.y + dy;
		
		if(bx - ball.radius < minX())
		{
			ball.position.x = minX() + ball.radius;
			ball.WallBounceX();
		}
		if(bx + ball.radius > maxX())
		{
			ball.position.x = maxX() - ball.radius;
			ball.WallBounceX();
		}
		if(by - ball.radius < minY())
		{
			ball.position.y = minY() + ball.radius;
			ball.WallBounceY();
			checkBlocsCollision(ball);
		}
		if(by + ball.radius > maxY())
		{
			ball.position.y = maxY() - ball.radius;
			ball.WallBounceY();
			checkBlocsCollision(ball);
		}
	}
	
	// Counts wall hits per 150px column, split by half of the arena
	private void checkBlocsCollision(Ball ball) {
		// The column comes from the x position: x = 465 gives (465 - 15) / 150 = 3.
		int x = (int)((ball.position.x - 15)/150);
		if( ball.position.y > 960 ){
			blocs_1[x]++;
		}else{
			blocs_2[x]++;
		}
		
	}

	/**
	 * The bounds are computed from the public fields on each call, whereas the segments change
	 * only when setSegments runs.
	 */
	public float minX()
	{
		return Left;
	}

	public float minY()
	{
		return Top;
	}

	public float maxX()
	{
		return Left + Width;
	}

	public float maxY()
	{
		return Top + Height;
	}

}
