package com.lanlelia.gamelib;

public class SegmentAffine extends Segment{
	//Variables membre
	public float a;//pente
	public float b;//ordonne a l'origine (b = y - ax)
	
	public boolean isHorizontal = false;
	public boolean isVetrtical = false;
	
	public SegmentAffine(Point point1, Point point2){//Realise a partir de deux points
		super(point1, point2);
		
		if(this.p2.x - this.p1.x == 0)
			isVetrtical = true;
	
		if(this.p2.y - this.p1.y == 0)
			isHorizontal = true;
		
		// When isVetrtical is set, float division makes a infinite, or NaN for equal points, so
		// check the flags before using a and b. For (1,2) and (3,6), a = 2 and b = 0.
		this.a = (this.p2.y - this.p1.y) / (this.p2.x - this.p1.x);
		this.b = this.p1.y - (this.a * this.p1.x);
	}
	
	public SegmentAffine(Segment s){
		this(s.p1, s.p2);
	}	
}
