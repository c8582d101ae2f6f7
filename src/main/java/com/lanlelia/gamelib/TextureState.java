/*
 * Holds the GL texture target, the min and mag filters and the s and t wrap modes; the fields are
 * package-private and are read by TextureLoader.setTextureState.
 */
package com.lanlelia.gamelib;

public class TextureState {
	int target;
	int minFilter;
	int magFilter;
	int repeat_x;
	int repeat_y;

	public TextureState(int target, int minFilter, int magFilter, int repeat_x, int repeat_y) {
		this.target = target;
		this.minFilter = minFilter;
		this.magFilter = magFilter;
		this.repeat_x = repeat_x;
		this.repeat_y = repeat_y;
	}
}
