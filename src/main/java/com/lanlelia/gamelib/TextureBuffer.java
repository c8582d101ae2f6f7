/*
 * Pairs a byte buffer with a ready flag, which starts true.
 */
package com.lanlelia.gamelib;

import java.nio.ByteBuffer;

public class TextureBuffer{
	 
   public ByteBuffer buffer;
   public boolean ready=true;
}
