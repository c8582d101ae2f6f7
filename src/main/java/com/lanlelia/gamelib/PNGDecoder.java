package com.lanlelia.gamelib;

/**
 * Decoder of a PNGTexture's file.
 */
public class PNGDecoder {
}
