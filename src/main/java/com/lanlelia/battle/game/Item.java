/*
 * Draws a gold image as a square centred on the object's scaled position, and only while it is
 * visible.
 */
package com.lanlelia.battle.game;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.gamelib.DrawableObject;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.Position;

public class Item extends DrawableObject {
	public GDXImage image;
    public float radius = 32f;
 
    public Item(){
    	this.image = new GDXImage(BattleGame.KIT_DIRECTORY + "/images/gold.png");		
    }

    public void draw()
    {
    	if( isVisible() ){
	    	Position position = getPositionScale();
	        // With radius 32 at (100, 100), the image is drawn from (68, 68) at size 64.
	        this.image.draw(position.x-radius, position.y-radius, radius*2, radius*2);
    	}
    }
}
