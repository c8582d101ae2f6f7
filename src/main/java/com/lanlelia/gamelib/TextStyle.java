/*
 * Groups the font, alignment, color, size and wrap width used to lay out Text.
 */
package com.lanlelia.gamelib;

public class TextStyle {
	public FontBase fontBase;
	/**
	 * One of the ALIGN constants below; left unless the constructor sets it.
	 */
	public int align = ALIGN_LEFT;
	public float size = 0;
	public Color color;

	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_RIGHT = 1;
	public static final int ALIGN_CENTER = 2;

	/**
	 * The constructor does not set this, so it stays 0 unless assigned.
	 */
	public int wrapWidth;

	protected TextStyle() {
	}

	public TextStyle(FontBase fontBase, int align, Color color, float size) {
		this.fontBase = fontBase;
		this.align = align;
		this.color = color;
		this.size = size;
	}
}
