/*
 * A 4x4 float matrix that starts as the identity; its cells are package-private.
 */
package com.lanlelia.gamelib;

public class Matrix4x4 {
	float[][] value = new float[4][4];

	public Matrix4x4(){
		for(int l=0; l < 4; l++){
			value[l][l] = 1;
		}
	}
}
