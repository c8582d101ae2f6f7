package com.lanlelia.gamelib;

/**
 * Class representing a rectangle for collision detection
 */
public class CollisionRectangle extends Rectangle {

	/** Radius of the rectangle */
	public float radius;
	
	/** Center of the rectangle */
	public Point center;
	
	/** Segments of the rectangle */
	public Segment[] segments;

	/**
	 * Constructor
	 * @param r for the rectangle
	 */
	public CollisionRectangle(Rectangle r) {
		this(r.x, r.y, r.width, r.height);
	}

	/** Default constructor of a collsiondRectangle */
	public CollisionRectangle(float x, float y, float width, float height) {
		super(x, y, width, height);
		center = new Point();
		segments = new Segment[4];
		segments[0] = new Segment();
		segments[1] = new Segment();
		segments[2] = new Segment();
		segments[3] = new Segment();
		setCenter();
		setRadius();
		setSegments();
	}

	/**
	 * Mutator of the width of a collisionRectangle
	 * 
	 * @param w the width to set to the rectangle
	 */
	public void setWidth(float w) {
		width = w;
		setRadius();
		setCenter();
		setSegments();
	}

	/**
	 * Mutator of the height of a collisionRectangle
	 * 
	 * @param h the height to set to the rectangle
	 */
	public void setHeight(float h) {
		height = h;
		setRadius();
		setCenter();
		setSegments();
	}

	/** Mutator of the rectangle in size
	 * @param w the width to set to the rectangle
	 * @param h the height to set to the rectangle
	 */
	public void setDimensions(float w, float h) {
		width = w;
		height = h;
		setRadius();
		setCenter();
		setSegments();
	}

	/**
	 * Update the segments
	 */
	public void setSegments() {

		Segment s = segments[0];
		s.p1.x = this.x;
		s.p1.y = this.y;
		s.p2.x = this.x;
		s.p2.y = this.y - this.height;

		s = segments[1];
		s.p1.x = this.x;
		s.p1.y = this.y - this.height;
		s.p2.x = this.x + this.width;
		s.p2.y = this.y - this.height;

		s = segments[2];
		s.p1.x = this.x + this.width;
		s.p1.y = this.y - this.height;
		s.p2.x = this.x + this.width;
		s.p2.y = this.y;

		s = segments[3];
		s.p1.x = this.x + this.width;
		s.p1.y = this.y;
		s.p2.x = this.x;
		s.p2.y = this.y;

	}

	/**
	 * Mutator of rectangle in position and size
	 * 
	 * @param x new x-axis position
	 * @param y new y- axis position
	 * @param width the width to set to the rectangle
	 * @param height the height to set to the rectangle
	 */
	public void update(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		setRadius();
		setCenter();
		setSegments();
	}

	/** Mutator of rectangle in position and size */
	public void update() {

		setRadius();
		setCenter();
		setSegments();
	}

	/** Mutator of rectangle position on screen
	 * 
	 * @param x the position on the x-axis 
	 * @param y the position on the y-axis 
	 */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		setCenter();
		setSegments();
	}

	/** Set radius for the collision */
	public void setRadius() {
		radius = (float) Math.sqrt(this.width * this.width + this.height * this.height) / 2;
	}

	/** Set center pof => rectangle */
	public void setCenter() {
		this.center.set(this.x + (this.width / 2), this.y - (this.height / 2));
	}

	/** Move the rectangle on x-axis 
	 * @param dx value of the movement
	 */
	public void moveX(float dx) {
		this.x += dx;
		setCenter();
		setSegments();
	}

	/** Move the rectangle on y-axis
	 * 
	 * @param dy value of the movement
	 */
	public void moveY(float dy) {
		this.y += dy;
		setCenter();
		setSegments();
	}

	
}
