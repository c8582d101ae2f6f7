package com.lanlelia.gamelib;

/* Placeable
 * Les element ou objet qui implemente cette interface, doivent connaitre leur position
 * au depart.
 */
public interface Placeable {
	/**
	 * Initial and current positions have separate setters and getters; the two-argument forms
	 * leave z to the implementer.
	 */
	void setInitialPosition(float x, float y);
	void setInitialPosition(float x, float y, float z);
	Position getInitialPosition();
	void setPosition(float x, float y);
	void setPosition(float x, float y, float z);
	Position getPosition();
}
