package com.lanlelia.chess.gui;

import com.lanlelia.gamelib.DrawableObject;

/**
 * Widget of the options screens: a drawable that can be enabled and clicked.
 */
public abstract class GUIComponent extends DrawableObject {

	protected boolean isEnabled = true;

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public abstract boolean isClicked(int x, int y);
}
