/*
 * Declares one no-argument quit operation for implementing classes to supply.
 */
package com.lanlelia.gamelib;

public interface IBrowser {
	public void quit();
}
