/*
 * Abstract loader that caches textures in a static map keyed by file name, shared by every
 * instance. loadTexture2D picks the PNG or TGA decoder from the name's ending, records the name on
 * the texture and stores it, then returns the cached texture on later calls. Subclasses supply the
 * decoders, which can read the state stored in texture2dState just before decoding.
 * setTextureState applies filter and wrap parameters through Scene2D.igl.
 */
package com.lanlelia.gamelib;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;

public abstract class TextureLoader extends FileResourceLoader {

	public static HashMap<String, Texture> textures = new HashMap<String, Texture>();
	public static TextureState texture2dState;

	// GL_CLAMP wrap mode
	public static TextureState TEXTURE_2D = new TextureState(IGL.GL_TEXTURE_2D, IGL.GL_LINEAR, IGL.GL_LINEAR, 10496, 10496);
	public abstract Texture loadPNGTexture2D(String fileName) throws FileNotFoundException;
	public abstract Texture loadTGATexture2D(String fileName) throws FileNotFoundException;
	

	public void reloadTextures() {
		String fileName;
		try {
			// The decoders' return values are not stored, so the map keeps the same Texture
			// objects; the first FileNotFoundException ends the loop and skips the names still
			// left.
			for (Iterator iterator = textures.keySet().iterator(); iterator.hasNext();) {
				fileName = (String) iterator.next();
				// The ending test has no dot, so any name ending in the letters "png" or "tga"
				// matches.
				if (fileName.endsWith("png"))
					loadPNGTexture2D(fileName);
				else if (fileName.endsWith("tga"))
					loadTGATexture2D(fileName);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void clear() {
	}

	public Texture loadTexture2D(String fileName) throws FileNotFoundException {
		// This overload always resets the shared state to the default before decoding.
		texture2dState = TEXTURE_2D;
		if (textures.get(fileName) == null) {
			
			Texture texture = null;
			if (fileName.endsWith("png"))
				texture = loadPNGTexture2D(fileName);
			else if (fileName.endsWith("tga"))
				texture = loadTGATexture2D(fileName);
			else
				throw new IllegalArgumentException("Not a png or tga texture: " + fileName);
			texture.fileName = fileName;
			textures.put(fileName, texture);
			return texture;
		} else
			return textures.get(fileName);
	}

	public Texture loadTexture2D(String fileName, TextureState textureState) throws FileNotFoundException {
		texture2dState = textureState;
		if (textures.get(fileName) == null) {
			// Here any name not ending in "tga" goes to the PNG decoder.
			Texture texture = fileName.endsWith("tga") ? loadTGATexture2D(fileName) : loadPNGTexture2D(fileName);
			texture.fileName = fileName;
			textures.put(fileName, texture);
			return texture;
		} else {
			return textures.get(fileName);
		}
	}	

	public static void setTextureState(TextureState textureState) {
		// A null state falls back to the default TEXTURE_2D.
		if (textureState == null)
			textureState = TEXTURE_2D;

		Scene2D.igl.glTexParameter(textureState.target, IGL.GL_TEXTURE_MIN_FILTER, textureState.minFilter);
		Scene2D.igl.glTexParameter(textureState.target, IGL.GL_TEXTURE_MAG_FILTER, textureState.magFilter);

		Scene2D.igl.glTexParameter(textureState.target, IGL.GL_TEXTURE_WRAP_S, textureState.repeat_x);
		Scene2D.igl.glTexParameter(textureState.target, IGL.GL_TEXTURE_WRAP_T, textureState.repeat_y);
	}

}
