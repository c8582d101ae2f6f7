/*
 * Drawable rectangle bound to a texture, sized as the image size times Scene2D.RATIO. setTexture
 * sets the size, then calls the init hook. The drawing, movement and rotation methods are empty
 * here, for subclasses to fill in.
 */
package com.lanlelia.gamelib;

public class TexturedRectangle extends DrawableObject {
	public Texture texture;
	public float width;
	public float height;

	public TexturedRectangle() {
		// The default color is white.
		color = new Color(255, 255, 255);
	}

	public TexturedRectangle(float x, float y, Texture texture) {
		this();
		setPosition(x, y);
		this.texture = texture;
		this.width = texture.getImageWidth()*Scene2D.RATIO;
		this.height = texture.getImageHeight()*Scene2D.RATIO;
	}

	/**
	 * The width and height arguments are ignored; the size stays 0 until a texture is set.
	 */
	public TexturedRectangle(float x, float y, float w, float h) {
		this();
		setPosition(x, y);
	}

	public void setTexture(Texture texture) {
		this.texture = texture;
		this.width = texture.getImageWidth()*Scene2D.RATIO;
		this.height = texture.getImageHeight()*Scene2D.RATIO;

		
		// init runs after the texture and size are set, so an overriding subclass sees the new
		// values.
		init();
	}
	
	public void init(){}
	
	public float getWidth() {
		return width;
	}	
	
	public float getHeight() {
		return height;
	}

	public Rectangle getRectangle() {
		// Builds a new Rectangle on each call, with y moved up by the height; unlike Sprite, the
		// position is not rescaled.
		return new Rectangle(getPosition().x, getPosition().y+this.getHeight(), this.getWidth(), this.getHeight());
	}
	
	public void drawCentered(){}
	
	public void draw() {
	}

	
	public void drawRevert(){};
	
	@Override
	public void moveX(float dx) {

	}

	@Override
	public void moveY(float dy) {

	}

	@Override
	public void moveZ(float dz) {

	}

	public void draw1rotate() {

	}

	
	public void draw2rotate() {
		
	}

	

	public void draw3rotate() {
		
	}
	
	public void draw(float x,float y,float w,float h) {
		
	}
	
	
	
}
