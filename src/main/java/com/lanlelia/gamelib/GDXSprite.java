/*
 * Plays an animation cut from a sprite sheet of 256x256 cells. logic(dt) advances the clock and
 * picks currentFrame. draw() renders that frame centred on the scaled position, so logic must run
 * before the first draw or currentFrame is null.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GDXSprite extends DrawableObject 
{
    private Texture spriteSheet;
    private int nbRows;
    private int nbCols;
    private int frameRate;
    private Animation<TextureRegion> animation;
    private float stateTime;
    
    public TextureRegion currentFrame;

    public GDXSprite(Texture spriteSheet, int nbCols, int nbRows, int frameRate) 
    {
        this.spriteSheet = spriteSheet;
        this.nbCols = nbCols;
        this.nbRows = nbRows;
        this.frameRate = frameRate;
        init();
    }

    private void init() 
    {
        stateTime = 0f;

        // Frames are fixed 256x256 cells of the sprite sheet
        TextureRegion[][] cells = TextureRegion.split(spriteSheet, 256, 256);

        // Only the first nbRows x nbCols cells are used; the sheet must hold at least that many,
        // or cells indexing throws.
        TextureRegion[] frames = new TextureRegion[nbCols * nbRows];
        // Cells are read row by row. With 3 columns and 2 rows, frames 0-2 come from the top row
        // and frames 3-5 from the next.
        int index = 0;
        for (int i = 0; i < nbRows; i++) 
        {
            for (int j = 0; j < nbCols; j++)
                frames[index++] = cells[i][j];
        }

        // Each frame lasts 1/frameRate seconds, for example 0.1 s at 10 fps.
        animation = new Animation<TextureRegion>(1f / frameRate, frames);
        animation.setPlayMode(Animation.PlayMode.LOOP);
    }

    public void logic(float dt) 
    {
        stateTime += dt;
        currentFrame = animation.getKeyFrame(stateTime, false);
    }
    
    public void startAnimation()
    {
    	// Rewinds the clock, so the next logic call shows the first frame again.
    	stateTime = 0;
    }
    
    public boolean isAnimationFinished()
    {
    	// Reports finished once the clock passes the last frame. Six frames at 10 fps are finished
    	// from 0.6 s on.
    	return animation.isAnimationFinished(stateTime);
    }

	@Override
	public void draw() 
	{
		Position pos = getPositionScale();
		Graphics.drawCentered(currentFrame, Graphics.decalageX + pos.x, pos.y, currentFrame.getRegionWidth(), currentFrame.getRegionHeight());
	}
}
