package com.lanlelia.gamelib;

/** Abstract base to define font attribute and use in Text
 */
public abstract class FontBase{

    public abstract void drawString(float x, float y, String string, float scaleX, float scaleY, int size);

}
