/*
 * A 3x3 float matrix that Point multiplies as a row vector times value. The constructors give the
 * identity or the matrix of a quaternion. Each rotate3 overwrites all nine cells, so earlier
 * contents never carry over.
 */
package com.lanlelia.gamelib;

public class Matrix3x3 {
	float[][] value = new float[3][3];

	public Matrix3x3(){
		for(int l=0; l < 3; l++){
			value[l][l] = 1;
		}
	}

	public Matrix3x3(Quaternion q){
		// For a unit q, the cells are the transpose of the usual column-vector rotation matrix, so
		// a row vector times this matrix rotates by q; the quaternion (0,0,0,1) gives the
		// identity.
		value[0][0] = 1 - 2 * (q.getY() * q.getY() + q.getZ() * q.getZ());
		value[0][1] = 2 * (q.getX() * q.getY() + q.getZ() * q.getW());
		value[0][2] = 2 * (q.getX() * q.getZ() - q.getY() * q.getW());

		value[1][0] = 2 * (q.getX() * q.getY() - q.getZ() * q.getW());
		value[1][1] = 1 - 2 * (q.getX() * q.getX() + q.getZ() * q.getZ());	
		value[1][2] = 2 * (q.getZ() * q.getY() + q.getX() * q.getW());

		value[2][0] = 2 * (q.getX() * q.getZ() + q.getY() * q.getW());
		value[2][1] = 2 * (q.getY() * q.getZ() - q.getX() * q.getW());
		value[2][2] = 1 - 2 * (q.getX() * q.getX() + q.getY() * q.getY());		
	}

	//	a = cos(X)		b = sin(X)
	//	c = cos(Y)		d = sin(Y)
	//	e = cos(Z)		f = sin(Z)
	//  ad = a * d
	//	bd = b * d

	//	[00] [01] [02]		[0] [1] [2]
	//	[10] [11] [12]		[3] [4] [5]
	//	[20] [21] [22]		[6] [7] [8]
	public void rotate3(Vector3d pyr) {
		// Angles are taken in radians. With all three at zero, a, c and e are 1 and b, d and f are
		// 0, so the cells reduce to the identity.
		final float a = (float)Math.cos(pyr.x);
		final float b = (float)Math.sin(pyr.x);
		final float c = (float)Math.cos(pyr.y);
		final float d = (float)Math.sin(pyr.y);
		final float e = (float)Math.cos(pyr.z);
		final float f = (float)Math.sin(pyr.z);
		final float ad = a * d;
		final float bd = b * d;
		value[0][0] = c * e;
		value[1][0] = -c * f;
		value[2][0] = d;
		value[0][1] = bd * e + a * f;
		value[1][1] = -bd * f + a * e;
		value[2][1] = -b * c;
		value[0][2] = -ad * e + b * f;
		value[1][2] = ad * f + b * e;
		value[2][2] = a * c;
	}

	public void rotate3(float angle, Vector3d axe) {		
		// angle is in degrees, and axe must have length 1 for a pure rotation. Example: 90 degrees
		// about (0,0,1) gives cosA 0 and sinA 1, so value[0][1] is 1, value[1][0] is -1, and the
		// row (1,0,0) maps to (0,1,0).
		float cosA = (float)Math.cos(Math.toRadians(angle));
		float sinA = (float)Math.sin(Math.toRadians(angle));
		value[0][0] = cosA + (1 - cosA) * axe.x * axe.x;
		value[1][0] = (1 - cosA) * axe.x * axe.y - axe.z * sinA;
		value[2][0] = (1 - cosA) * axe.x * axe.z + axe.y * sinA;
		value[0][1] = (1 - cosA) * axe.x * axe.y + axe.z * sinA;
		value[1][1] = cosA + (1 - cosA) * axe.y * axe.y;
		value[2][1] = (1 - cosA) * axe.y * axe.z - axe.x * sinA;
		value[0][2] = (1 - cosA) * axe.x * axe.z - axe.y * sinA;
		value[1][2] = (1 - cosA) * axe.y * axe.z + axe.x * sinA;
		value[2][2] = cosA + (1 - cosA) * axe.z * axe.z;
	}
}
