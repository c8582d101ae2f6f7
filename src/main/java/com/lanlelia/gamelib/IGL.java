package com.lanlelia.gamelib;

/**
 * The GL calls and constants of the older drawing layer (Scene2D.igl).
 */
public interface IGL {
	int GL_BLEND = 0x0BE2;
	int GL_TEXTURE_2D = 0x0DE1;
	int GL_LINEAR = 0x2601;
	int GL_TEXTURE_MAG_FILTER = 0x2800;
	int GL_TEXTURE_MIN_FILTER = 0x2801;
	int GL_TEXTURE_WRAP_S = 0x2802;
	int GL_TEXTURE_WRAP_T = 0x2803;

	void glEnable(int cap);

	void glDisable(int cap);

	void glTexParameter(int target, int name, int param);

	TextureLoader textureLoader();

	SpriteTexturedRectangle createSpriteTexture();
}
