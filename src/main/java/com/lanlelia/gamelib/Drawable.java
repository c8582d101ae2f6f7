package com.lanlelia.gamelib;

/** Interface for drawing operation in a game
 */
public interface Drawable {

    public abstract void draw();
}
