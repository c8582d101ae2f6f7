/*
 * On-screen text element holding a string, an optional name and a style. getPosition converts base
 * coordinates to scaled screen coordinates with y flipped, and draw does nothing here.
 */
package com.lanlelia.gamelib;

public class Text extends OsdElement {

	public String text;

	public String name;
	public TextStyle textStyle;

	public Text() {
		super(0, 0);
	}

	public Text(String text, TextStyle textStyle, float x, float y) {
		super(x, y);
		this.textStyle = textStyle;
		setText(text);
	}
	
	public void setText(String text) {
		this.text = text;

	}
	
	public Position getPosition() {
		// Unlike Sprite, no height is subtracted after the flip.
		return new Position(position.x*Scene2D.RATIO, (Scene2D.SCREEN_HEIGHT_BASE-(position.y))*Scene2D.RATIO);
	}

	public void draw(){		
	}

	public String toString() {
		// Returns the name, which stays null unless assigned.
		return name;
	}
}
