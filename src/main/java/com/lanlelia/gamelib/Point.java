/*
 * A mutable 3D float point, with 2D helpers that leave z alone. translate, set, multiply and
 * rotate change this point in place, while the get...Point methods return a new Point.
 * getMultiplyedWith3x3MatrixPoint and getRotatedPoint also overwrite this point. Rotations take
 * heading, pitch and roll in degrees, build one quaternion per angle, combine them, and apply the
 * resulting Matrix3x3 as a row-vector product.
 */
package com.lanlelia.gamelib;

import java.io.Serializable;

public class Point implements Serializable{	
	//Variables membres
	public float x;//abscisse
	public float y;//ordonnee
	public float z;//cote
	
	//Constructeurs
	public Point(){
		this.x = 0;
		this.y = 0;
		this.z = 0;
	}
	
	public Point(Point point){
		this.x = point.x;
		this.y = point.y;
		this.z = point.z;
	}
	
	/**
	 * z keeps its field default of 0.
	 */
	public Point(float x, float y){
		this.x = x;
		this.y = y;
	}
	
	public Point(float x, float y, float z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
		
	public void set(float x, float y){
		this.x = x;
		this.y = y;
	}
	
	public void set(float x, float y, float z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public void set(Point point){
		this.x = point.x;
		this.y = point.y;
		this.z = point.z;
	}
	
	public void translate(Vector2d v){
		x += v.x;
		y += v.y;
	}
	
	public void translate(Vector3d v){
		x += v.x;
		y += v.y;
		z += v.z;
	}
	
	public void translate(float tx, float ty){
		x += tx;
		y += ty;
	}
	
	public void translate(float tx, float ty, float tz){
		x += tx;
		y += ty;
		z += tz;
	}
	
	public void multiplyWithMatrix(float a, float b, float c, float d){
		// newX holds the result because the new y still needs the old x. Example: a=0, b=1, c=-1,
		// d=0 turns (1,0) into (0,1).
		float newX = a * x + c * y;
		y = b * x + d * y;
		x = newX;
	}
	
	public void multiplyWithwMatrix3x3(Matrix3x3 m){
		// The coordinates are copied first so that all three results use the old values; res[c]
		// sums x, y and z times column c. With the identity matrix the point is unchanged.
		float[] value = new float[3];
		float[] res = new float[3];
		value[0] = x;
		value[1] = y;
		value[2] = z;

		for(int c = 0; c < 3; c++){
			res[c] = 0;
			for(int r = 0; r < 3; r++){
				res[c] += value[r]*m.value[r][c];
			}
		}
		x = res[0];
		y = res[1];
		z = res[2];
	}


	public void rotate(float dh, float dp, float dr){
		Quaternion heading = new Quaternion();
		Quaternion pitch = new Quaternion();
		Quaternion roll = new Quaternion();

		Quaternion rot = new Quaternion();
		// Degrees become radians through the factor pi/180. Heading turns about y, pitch about x
		// and roll about z, combined as heading, then pitch, then roll.
		heading.setFromAxisAngle(new Vector4d(0, 1, 0, dh * 0.017453292F));
		pitch.setFromAxisAngle(new Vector4d(1, 0, 0, dp * 0.017453292F)); 
		roll.setFromAxisAngle(new Vector4d(0, 0, 1, dr * 0.017453292F)); 

		Quaternion.mul(heading, pitch, rot); 
		Quaternion.mul(rot, roll, rot); 
		Matrix3x3 m = new Matrix3x3(rot);
		multiplyWithwMatrix3x3(m);
	}

	public void rotate(float dh, float dp, float dr, Vector3d boneVec){
		Quaternion heading = new Quaternion();
		Quaternion pitch = new Quaternion();
		Quaternion roll = new Quaternion();

		Quaternion rot = new Quaternion();
		// Uses the same axes and combining order as the three-argument rotate.
		heading.setFromAxisAngle(new Vector4d(0, 1, 0, dh * 0.017453292F));
		pitch.setFromAxisAngle(new Vector4d(1, 0, 0, dp * 0.017453292F)); 
		roll.setFromAxisAngle(new Vector4d(0, 0, 1, dr * 0.017453292F)); 

		Quaternion.mul(heading, pitch, rot); 
		Quaternion.mul(rot, roll, rot); 
		Matrix3x3 m = new Matrix3x3(rot);
		multiplyWithwMatrix3x3(m);
	}

	public Point rotatePoint(float dh, float dp, float dr){
		// Works on a copy, so this point is unchanged. Unlike rotate, it combines roll, then
		// pitch, then heading, so the results differ in general.
		Point point = new Point(x, y, z);
		Quaternion heading = new Quaternion();
		Quaternion pitch = new Quaternion();
		Quaternion roll = new Quaternion();

		Quaternion rot = new Quaternion();
		heading.setFromAxisAngle(new Vector4d(0, 1, 0, dh * 0.017453292F));
		pitch.setFromAxisAngle(new Vector4d(1, 0, 0, dp * 0.017453292F)); 
		roll.setFromAxisAngle(new Vector4d(0, 0, 1, dr * 0.017453292F)); 

		Quaternion.mul(roll, pitch, rot); 
		Quaternion.mul(rot, heading, rot); 
		Matrix3x3 m = new Matrix3x3(rot);
		point.multiplyWithwMatrix3x3(m);
		return point;
	}

	public void rotate(float dh, float dp, float dr, Point center){
		// Shifts center to the origin, rotates, then shifts back; a point equal to center becomes
		// the origin, which any matrix keeps fixed, so it does not move.
		translate(-center.x, -center.y, -center.z);
		rotate(dh, dp, dr);
		translate(center.x, center.y, center.z);
	}
	
	public void rotate(float dh, float dp, float dr, Point center, Vector3d axe_x, Vector3d axe_y, Vector3d axe_z){
		translate(-center.x, -center.y, -center.z);
		rotate(dh, dp, dr, axe_x, axe_y, axe_z);
		translate(center.x, center.y, center.z);
	}
	
	public void rotate(float dh, float dp, float dr, Vector3d axe_x, Vector3d axe_y, Vector3d axe_z){
		Quaternion heading = new Quaternion();
		Quaternion pitch = new Quaternion();
		Quaternion roll = new Quaternion();

		Quaternion rot = new Quaternion();
		// Each angle turns about the given axis vector instead of a world axis, combined roll,
		// then pitch, then heading, as in rotatePoint.
		heading.setFromAxisAngle(new Vector4d(axe_y.x, axe_y.y, axe_y.z, dh * 0.017453292F));
		pitch.setFromAxisAngle(new Vector4d(axe_x.x, axe_x.y, axe_x.z, dp * 0.017453292F)); 
		roll.setFromAxisAngle(new Vector4d(axe_z.x, axe_z.y, axe_z.z, dr * 0.017453292F)); 

		Quaternion.mul(roll, pitch, rot); 
		Quaternion.mul(rot, heading, rot); 
		Matrix3x3 m = new Matrix3x3(rot);
		multiplyWithwMatrix3x3(m);
	}
	
	
	//	Renvoyer le Point translate de v
	public Point getTranslatedPoint(Vector2d v){
		return new Point(x + v.x, y + v.y);
	}
	
	public Point getTranslatedPoint(Vector3d v){
		return new Point(x + v.x, y + v.y, z + v.z);
	}
	
	public Point getTranslatedPoint(float tx, float ty){
		return new Point(x + tx, y + ty);
	}
	
	public Point getTranslatedPoint(float tx, float ty, float tz){
		return new Point(x + tx, y + ty, z + tz);
	}
	
	public Point getMultiplyedWithMatrixPoint(float a, float b, float c, float d){
		return new Point(a * x + c * y, b * x + d * y);
	}

	public Point getMultiplyedWith3x3MatrixPoint(Matrix3x3 m){
		float[] value = new float[3];
		float[] res = new float[3];
		value[0] = x;
		value[1] = y;
		value[2] = z;

		for(int c = 0; c < 3; c++){
			res[c] = 0;
			for(int r = 0; r < 3; r++){
				res[c] += value[r]*m.value[r][c];
			}
		}
		// Writes the product into this point before copying it, so the call also moves this point.
		x = res[0];
		y = res[1];
		z = res[2];
		return new Point(x, y, z);
	}
	
	
	public Point getRotatedPoint(float h, float p, float r){
		Quaternion heading = new Quaternion();
		Quaternion pitch = new Quaternion();
		Quaternion roll = new Quaternion();

		Quaternion rot = new Quaternion();
		heading.setFromAxisAngle(new Vector4d(0, 1, 0, h * 0.017453292F));
		pitch.setFromAxisAngle(new Vector4d(1, 0, 0, p * 0.017453292F)); 
		roll.setFromAxisAngle(new Vector4d(0, 0, 1, r * 0.017453292F)); 

		Quaternion.mul(heading, pitch, rot); 
		Quaternion.mul(rot, roll, rot); 
		Matrix3x3 m = new Matrix3x3(rot);
		// Combines heading, pitch and roll in the same order as rotate, and through the call below
		// it also rotates this point in place.
		return getMultiplyedWith3x3MatrixPoint(m);
	}
	
	
	private void isIn(){}
	
	/**
	 * Takes a Point, so it overloads rather than overrides Object.equals; code that calls
	 * equals(Object), such as HashMap lookups, still compares identity. Coordinates are compared
	 * exactly.
	 */
	public boolean equals(Point a){
		if((this.x == a.x) && (this.y == a.y) && (this.z == a.z))
			return true;
		else
			return false;
	}
	
	public String toString(){
		// Example: (1,2,0) prints as " (x:1.0 y:2.0 z:0.0)", with a leading space.
		return new StringBuilder(" (x:").append(x).append(" y:").append(y).append(" z:").append(z).append(")").toString();
	}
}
