/*
 * Public holder tying a file name to its decoder, texture, buffer and loaded flag.
 */
package com.lanlelia.gamelib;

public class PNGTexture{
	public String fileName;
	public PNGDecoder decoder;
	public Texture texture;
	public boolean loaded = false;
	public TextureBuffer textureBuffer;
}
