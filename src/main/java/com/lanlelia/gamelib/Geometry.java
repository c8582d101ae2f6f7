package com.lanlelia.gamelib;

public class Geometry {
	public static int DIRECTION_LEFT=-1;
	public static int DIRECTION_RIGHT=1;

	/**
	 *
	 * @param p1
	 * @param p2
	 * @return distance entre les 2 points
	 */
	public static float norm(Point p1, Point p2) {
		// Euclidean distance in 2D; any z coordinate is ignored.
		return (float) (Math.sqrt((p2.x - p1.x) * (p2.x - p1.x) + (p2.y - p1.y) * (p2.y - p1.y)));
	}

	public static float norm(Vector2d v) {
		return (float) Math.sqrt(v.x*v.x+v.y*v.y);
	}

	public static float length(Segment s) {
		return (float) (Math.sqrt((s.p2.x - s.p1.x) * (s.p2.x - s.p1.x) + (s.p2.y - s.p1.y) * (s.p2.y - s.p1.y)));
	}

	/**
	 * distance from the point to the line carrying the segment
	 * @param point
	 * @param segment
	 * @return
	 */
	public static float distance(Point point, Segment segment) {
		Vector3d AB=segment.toVector();
		Vector3d AC=new Vector3d(segment.p1,point);
		// |AB x AC| is the area of the parallelogram on AB and AC, so dividing by |AB| gives its
		// height. That height is the distance to the infinite line, not to the segment.
		return AB.crossProd(AC).length()/AB.length();
	}

	public static Point getPointProjectionInSegment(Point point, Segment segment) {
		Vector3d v = segment.toVector();
		Vector3d w = new Vector3d(segment.p1,point);
		float c1 = w.dotProd(v);
		float c2 = v.dotProd(v);
		// b is the position along the segment and is not clamped, so the projection can fall
		// outside it. With segment (0,0)-(2,0) and point (1,5): c1=2, c2=4, b=0.5, proj=(1,0).
		float	b = c1 / c2;
		return segment.p1.getTranslatedPoint(v.scalev(b));
	}

	public static boolean isPointProjectionInSegment(Point point, Segment segment) {
		Vector3d AB=segment.toVector();
		Vector3d AC=new Vector3d(segment.p1,point);
		float len=AB.length();
		float prodScal=AC.dotProd(AB);
		// Comparing the dot product with the squared length avoids a division. Strict bounds
		// exclude the endpoints. With AB=(4,0) and AC=(1,3): 4 lies in (0,16), so the result is
		// true.
		if(prodScal>0 && prodScal<len*len) return true;
		return false;
	}

	public static boolean isPointInSegment(Point point, Segment segment) {
		Vector3d PA=new Vector3d(point,segment.p1);
		Vector3d PB=new Vector3d(point,segment.p2);

		// A negative dot product means the endpoints lie on opposite sides of the point. The point
		// is on the segment when the lengths sum to the segment length, within float rounding.
		if(PA.dotProd(PB)<0 && PA.length()+PB.length()-segment.toVector().length()<=1e-6f*segment.toVector().length())
			return true;
		return false;
	}

	public static boolean hasIntersection(SegmentAffine segment1, SegmentAffine segment2) {
		// denom is the 2D cross product of the two directions; zero means parallel or collinear
		// lines.
		float denom = (segment2.p2.y - segment2.p1.y) * (segment1.p2.x - segment1.p1.x) - (segment2.p2.x - segment2.p1.x) * (segment1.p2.y - segment1.p1.y);

		float nume_a = (segment2.p2.x - segment2.p1.x) * (segment1.p1.y - segment2.p1.y) - (segment2.p2.y - segment2.p1.y) * (segment1.p1.x -segment2.p1.x);
		float nume_b = (segment1.p2.x - segment1.p1.x) * (segment1.p1.y - segment2.p1.y) - (segment1.p2.y - segment1.p1.y) * (segment1.p1.x -segment2.p1.x);

		if (denom == 0.0f) {
			// Collinear segments intersect when their x ranges (p1 holds the lower x) and y ranges
			// overlap.
			if(nume_a == 0.0f && nume_b == 0.0f) //colinear
				return Math.max(segment1.p1.x, segment2.p1.x) <= Math.min(segment1.p2.x, segment2.p2.x)
					&& Math.max(Math.min(segment1.p1.y, segment1.p2.y), Math.min(segment2.p1.y, segment2.p2.y)) <= Math.min(Math.max(segment1.p1.y, segment1.p2.y), Math.max(segment2.p1.y, segment2.p2.y));
			return false; // parallèles
		}

		float ua = nume_a / denom;
		float ub = nume_b / denom;

		//intersection à l'intérieur des segments
		if(ua >= 0.0f && ua <= 1.0f && ub >= 0.0f && ub <= 1.0f) return true; //on the two seg

		return false;
	}


	public static Point getIntersectionPoint(Segment segment1, Segment segment2) {
		double Sx, Sy;
		float Ax=segment1.p1.x;
		float Ay=segment1.p1.y;
		float Bx=segment1.p2.x;
		float By=segment1.p2.y;
		float Cx=segment2.p1.x;
		float Cy=segment2.p1.y;
		float Dx=segment2.p2.x;
		float Dy=segment2.p2.y;
		// Vertical lines have no slope, so they get their own branch. Two vertical segments always
		// return null.
		if (Ax == Bx){
			if(Cx == Dx) return null;
			double pCD = (Cy - Dy) / (Cx - Dx);
			Sx = Ax;
			Sy = pCD * (Ax - Cx) + Cy;
		}

		else if (Cx == Dx){
		    double pAB = (Ay - By) / (Ax - Bx);
		    Sx = Cx;
		    Sy = pAB * (Cx - Ax) + Ay;
		}
		else {
		    double pCD = (Cy - Dy) / (Cx - Dx);
		    double pAB = (Ay - By) / (Ax - Bx);
		    if (pCD == pAB) return null; // parallel or collinear
		    double oCD = Cy - pCD * Cx;
		    double oAB = Ay - pAB * Ax;
		    Sx = (oAB - oCD) / (pCD - pAB);
		    Sy = pCD * Sx + oCD;
		}


		//intersection à l'intérieur des segments
		if (((Sx < Ax && Sx < Bx) | (Sx > Ax && Sx > Bx) | (Sx < Cx && Sx < Dx) | (Sx > Cx && Sx > Dx)| (Sy < Ay && Sy < By) | (Sy > Ay && Sy > By) | (Sy < Cy && Sy < Dy) | (Sy > Cy && Sy > Dy)))
			return null;

		return new Point((float)Sx, (float)Sy);
	}

	public static boolean isPointInRectangle(Point point, Rectangle r) {
		// y points up: r.y is the top edge and the rectangle extends down to r.y-height. Points on
		// an edge are outside.
		if (point.x > r.x && point.x < r.x+r.width && point.y < r.y && point.y > r.y-r.height)
			return true;
		return false;
	}

	public static boolean isPositionInRectangle(Position position, Rectangle r) {
		if (position.x > r.x && position.x < r.x+r.width && position.y < r.y && position.y > r.y-r.height)
			return true;
		return false;
	}

	//AABB collision detection
	public static boolean hasIntersection(Rectangle r1, Rectangle r2) {
		// Overlap is reported when the x ranges and the y ranges both overlap; rectangles that
		// only touch along an edge do not overlap, as edges are outside in isPointInRectangle.
		if (r1.x < r2.x+r2.width && r2.x < r1.x+r1.width && r1.y-r1.height < r2.y && r2.y-r2.height < r1.y)
			return true;
		return false;
	}

	public static boolean hasIntersection(SegmentAffine s, Rectangle r) {
		// Tests the left, bottom, right and top edges of r in turn.
		if (hasIntersection(s, new SegmentAffine(new Point(r.x, r.y), new Point(r.x, r.y-r.height)))
		|| hasIntersection(s, new SegmentAffine(new Point(r.x, r.y-r.height), new Point(r.x+r.width, r.y-r.height)))
	    || hasIntersection(s, new SegmentAffine(new Point(r.x+r.width, r.y-r.height), new Point(r.x+r.width, r.y)))
		|| hasIntersection(s, new SegmentAffine(new Point(r.x+r.width, r.y), new Point(r.x, r.y))))
			return true;
		return false;
	}

	public static boolean hasIntersection(CollisionRectangle r1, CollisionRectangle r2) {
		//test boite englobante, si collision seulement teste les formes réelles
		if (hasCircleIntersection(r1, r2) && hasIntersection((Rectangle) r1, (Rectangle) r2))
			return true;
		return false;
	}

	public static boolean hasCircleIntersection(CollisionRectangle r1, CollisionRectangle r2) {
		// Uses a strict comparison, so circles that only touch do not collide.
		if (Geometry.distance(r1.center, r2.center) < r1.radius + r2.radius)
			return true;
		return false;
	}

	public static float distance(Point p1, Point p2) {
		return (float) (Math.sqrt((p2.x - p1.x) * (p2.x - p1.x) + (p2.y - p1.y) * (p2.y - p1.y)));
	}

	public static float distance(Position p1, Position p2) {
		return (float) (Math.sqrt((p2.x - p1.x) * (p2.x - p1.x) + (p2.y - p1.y) * (p2.y - p1.y)));
	}

	private static float sign(Point p1, Point p2, Point p3)
	{
	    // The sign of this cross product tells which side of line p2-p3 the point p1 lies on.
	    return (p1.x - p3.x) * (p2.y - p3.y) - (p2.x - p3.x) * (p1.y - p3.y);
	}

	public static boolean isPointInTriangle(Point p, Point p1, Point p2, Point p3)
	{
	    boolean b1 = sign(p, p1, p2) < 0.0f;
	    boolean b2 = sign(p, p2, p3) < 0.0f;
	    boolean b3 = sign(p, p3, p1) < 0.0f;

	    // The point counts as inside when all three side tests agree, whichever the winding order.
	    if(b1==b2 && b2==b3) return true;
		return false;
	}

	/**
	 * simple quad
	 * @param p
	 * @param p1
	 * @param p2
	 * @param p3
	 * @param p4
	 * @return
	 */
	public static boolean isPointInQuad(Point p, Point p1, Point p2, Point p3, Point p4) {
		// Tests both diagonal splits, so the result does not depend on which diagonal lies inside
		// the quad.
		if(isPointInTriangle(p, p1, p2, p3) || isPointInTriangle(p, p2, p3, p4) || isPointInTriangle(p, p3, p4, p1) || isPointInTriangle(p, p1, p2, p4))
			return true;
		return false;
	}

	public static Point getIntersectRayTriangle(Ray ray, Point p1, Point p2, Point p3) {
		Point point=new Point ();
		Vector3d u = new Vector3d(p1, p2);
		Vector3d v = new Vector3d(p1, p3);
		Vector3d n = u.crossProd(v);
		if(n.length()==0) // degenerate triangle
			return null;
		Vector3d dir = new Vector3d(ray.direction);
		Vector3d w0 = new Vector3d(p1, ray.point);// ray.point - p1;
		// The plane goes through p1 with normal n, and r=a/b is the ray parameter where it meets
		// that plane.
		float a= -(new Vector3d(n)).dotProd(w0);
		float b = (new Vector3d(n)).dotProd(dir);

		float SMALL_NUM =0.1f;
		// b is not normalised, so the 0.1 threshold depends on the lengths of n and dir as well as
		// the angle.
		if (Math.abs(b) < SMALL_NUM) {     // ray parallel to triangle
			return null;
		}
		float r = a / b;
		if (r < 0.0) {                    // ray goes away from triangle
			return null;               // no intersect
		}
		// The point on the triangle's plane is inside the triangle when its parametric
		// coordinates s (along u) and t (along v) are not negative and sum to at most 1.
		point=new Point (ray.point);
		point.x += r*dir.x;
		point.y += r*dir.y;
		point.z += r*dir.z;
		Vector3d w = new Vector3d(p1, point);
		float uu = u.dotProd(u), uv = u.dotProd(v), vv = v.dotProd(v), wu = w.dotProd(u), wv = w.dotProd(v);
		float D = uv * uv - uu * vv;
		float s = (uv * wv - vv * wu) / D;
		float t = (uv * wu - uu * wv) / D;
		if (s < 0.0f || t < 0.0f || s + t > 1.0f) // outside the triangle
			return null;
		return point;
	}


	public static boolean isPointInCircle(Point point, Point center, float radius) {
		if(new Vector2d(point,center).length()<=radius)
			return true;
		return false;
	}

	/**
	 * @param v1
	 * @param v2
	 * @param axis
	 * @return signed angle from v1 to v2 around axis
	 */
	public static float getAngle(Vector3d v1, Vector3d v2, Vector3d axis)  {
		return v1.signedAngle(v2,axis);
	}
}
