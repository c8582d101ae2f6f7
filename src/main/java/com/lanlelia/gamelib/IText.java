/*
 * Factory for text objects and for fonts read from a file name or a stream.
 */
package com.lanlelia.gamelib;

import java.io.InputStream;

public interface IText {
	Text createText(TextStyle ts, Position p, String s);
	FontBase createFont(String fileName, int size,float spacing);
	FontBase createFont(InputStream iFont, int size, float spacing);
}
