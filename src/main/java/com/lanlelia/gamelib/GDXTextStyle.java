/*
 * Adds the BitmapFont that GDXText measures and draws with.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class GDXTextStyle extends TextStyle
{	
	public BitmapFont font;
}
