package com.lanlelia.gamelib;

/**
 * Abstract class to describe a lot of drawing operations in a game
 */
public abstract class DrawableObject implements Placeable, Drawable {
	public Position position;
	public Position positionScaled;
	public Position initialPosition;

	private transient boolean visible = true;

	public transient Color color; // alpha

	private DrawableObject drawable;

	public DrawableObject() {

		color = new Color();

		position = new Position();
		positionScaled = new Position();
		initialPosition = new Position();
	}

	public DrawableObject(DrawableObject drawable) {
	}

	public float getAlpha() {
		return color.alpha;
	}

	public void setAlpha(float alpha) {
		color.alpha = alpha;
	}

	@Override
	public Position getPosition() {
		return position;
	}

	public Position getPositionScale() {
		positionScaled.x = getPosition().x * Scene2D.RATIO;
		positionScaled.y = (Scene2D.SCREEN_HEIGHT_BASE - getPosition().y) * Scene2D.RATIO;
		return positionScaled;
	}

	public Position getInitialPosition() {
		return initialPosition;
	}

	public void setInitialPosition(Position pos) {
		initialPosition.set(pos.x, pos.y);
		setPosition(pos.x, pos.y);
	}

	public void setInitialPosition() {
		setPosition(initialPosition);
	}

	/**
	 * Set initial position.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 */
	public void setInitialPosition(float x, float y) {
		initialPosition.set(x, y);
		setPosition(x, y);
	}

	public void setInitialPosition(float x, float y, float z) {
		initialPosition.set(x, y, z);
		setPosition(x, y, z);
	}

	/**
	 * Set position.
	 * 
	 * @param pos
	 *            the new position
	 */
	public void setPosition(Position pos) {
		setPosition(pos.x, pos.y, pos.z);
	}

	/**
	 * Set position.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 */
	public void setPosition(float x, float y) {
		position.set(x, y);
	}

	/**
	 * Sets the position.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param z
	 *            the z
	 */
	public void setPosition(float x, float y, float z) {
		position.set(x, y, z);
	}

	/**
	 * Move the x attribute.
	 * 
	 * @param x
	 *            the x
	 */
	public void moveX(float x) {
		getPosition().x += x;
	}

	/**
	 * Move the y attribute.
	 * 
	 * @param y
	 *            the y
	 */
	public void moveY(float y) {
		getPosition().y += y;
	}

	/**
	 * Move the z attribute.
	 * 
	 * @param z
	 *            the z
	 */
	public void moveZ(float z) {
		getPosition().z += z;
	}

	/**
	 * Move the position.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param z
	 *            the z
	 */
	public void move(float x, float y, float z) {
		getPosition().x += x;
		getPosition().y += y;
		getPosition().z += z;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void display() {
		if (isVisible())
			draw();
	}

	public abstract void draw();

}
