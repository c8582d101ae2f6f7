package com.lanlelia.gamelib;

public class Segment {
	//Variables membres
	public Point p1;
	public Point p2;
	
	//Constructeurs
	public Segment(){
		this.p1 = new Point(0,0);
		this.p2 = new Point(0,0);
	}
	
	/* 
	 * p1 represente l'extremite d'abscisse la plus faible.
	 */ 
	public Segment(Point point1, Point point2){
		if(point1.x <= point2.x){
			this.p1 = point1;
			this.p2 = point2;
		}
		else{
			this.p1 = point2;
			this.p2 = point1;
		}
	}
	
	/**
	 * Returns a new segment and leaves this one unchanged.
	 */
	public Segment translate(Vector2d vector){
		return new Segment(p1.getTranslatedPoint(vector), p2.getTranslatedPoint(vector));
	}
	
	/*
	 * Renvoie le point a la distance distance du point d'extremite inf si direction est croissante
	 * et du point d'extremite sup si direction est decroissante
	 */
	public Point getPointAtDistance(float distance, int direction){
		Point extremite;
		Point origin;
		
		float pente = (p2.y - p1.y) / (p2.x - p1.x);
		float d1 = (float)Math.sqrt(1 + (pente * pente));
		if(direction == -1){
			origin = p2;
			extremite = p1;
		}
		else{
			origin = p1;
			extremite = p2;
		}
		if(p1.x == p2.x) // vertical: no slope, move along y towards the other end
			return new Point(origin.x, origin.y + Math.signum(extremite.y - origin.y) * distance);
		
		float x = origin.x + direction * distance / d1;
		float y = pente * (x - origin.x) + origin.y;
		
		return new Point(x,y);
	}
	
	public Vector3d toVector(){
		return new Vector3d(p1, p2);
	}
	
	public String toString(){
		return  new StringBuilder("Segment :\n").append(p1).append(p2).toString();
	}
}
