/*
 * Declares init plus getters returning InputConfiguration objects for a keyboard, two numbered
 * keyboards, one joypad and the mouse, and an IMouse.
 */
package com.lanlelia.gamelib;

public interface IControllers {
	public void init();

	public InputConfiguration getKeyboardConfiguration();

	public InputConfiguration getKeyboardConfiguration1();

	public InputConfiguration getKeyboardConfiguration2();

	public InputConfiguration getJoypadConfiguration1();

	public InputConfiguration getMouseConfiguration();

	public IMouse getMouse();

}
