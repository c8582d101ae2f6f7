/*
 * Holds a texture with counts of horizontal and vertical repeats. The main constructor loads the
 * texture through the shared caching loader; drawing and movement do nothing here.
 */
package com.lanlelia.gamelib;

import java.io.FileNotFoundException;

public class TiledTexturedRectangle extends DrawableObject {
	public Texture texture;
	public float width;
	public float height;

	public int nbTileH;
	public int nbTileV;

	public TiledTexturedRectangle() {
		color = new Color(255, 255, 255);
	}

	public TiledTexturedRectangle(int nbRepeatH, int nbRepeatV, String textureName) throws FileNotFoundException {
		this();
		// The cached loader returns the same Texture for a repeated file name; a name ending in
		// neither png nor tga throws IllegalArgumentException.
		texture = Scene2D.igl.textureLoader().loadTexture2D(textureName);
		nbTileH = nbRepeatH;
		nbTileV = nbRepeatV;
	}

	/**
	 * This constructor does not call this(), so color is not set, and the width and height
	 * arguments are unused.
	 */
	public TiledTexturedRectangle(float x, float y, float w, float h) {
		setPosition(x, y);
	}

	public void init() {
	}
	
	public void draw(){};
	
	public void moveX(float dx) {

	}

	@Override
	public void moveY(float dy) {

	}

	@Override
	public void moveZ(float dz) {

	}

	public void draw3d() {
	}

}
