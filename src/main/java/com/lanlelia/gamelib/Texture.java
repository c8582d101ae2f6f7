package com.lanlelia.gamelib;

/**
 * Texture of the engine: the file it comes from and its size in pixels.
 */
public class Texture {
	public String fileName;
	public int imageWidth;
	public int imageHeight;

	public int getImageWidth() {
		return imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}
}
