/*
 * A textured rectangle that also holds per-sheet playback state: grid columns, frame count,
 * current frame, elapsed time and duration. SpriteAnimation fills these fields when loading and
 * advances them in run.
 */
package com.lanlelia.gamelib;

public class SpriteTexturedRectangle extends TexturedRectangle {

	public SpriteAnimation spriteAnimation;
	
	public int columns;
	public int numberFrames;
	public int currentFrame;

	public float time;
	public float TOTAL_TIME;
	
	public SpriteTexturedRectangle(){}

	public SpriteTexturedRectangle(float x, float y, Texture texture) {
		setPosition(x, y);
		this.texture = texture;
		this.width = texture.getImageWidth()*Scene2D.RATIO;
		this.height = texture.getImageHeight()*Scene2D.RATIO;
	}

	/**
	 * The width and height arguments are ignored; only the position is set.
	 */
	public SpriteTexturedRectangle(float x, float y, float w, float h) {
		setPosition(x, y);
	}
	
	/**
	 * Empty, so the init hook called by setTexture does nothing here.
	 */
	public void init(){}

}
