/*
 * A labelled toggle button tied to a GameParamaterBoolean. The constructor seeds the toggle state
 * from the parameter. Each enabled click lets the superclass flip the state, then copies it back
 * into the parameter. setEnabled chooses one of four images from the enabled and toggled states.
 */
package com.lanlelia.chess.gui;

import com.badlogic.gdx.graphics.Texture;
import com.lanlelia.chess.game.rules.GameParamaterBoolean;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXText;
import com.lanlelia.gamelib.GDXToggleButton;
import com.lanlelia.gamelib.ICLickable;

public class Checkbox extends GDXToggleButton implements ICLickable {
	
	private GDXText txtLabel;
	public Texture imgCheckedDisabled;
	public Texture imgUncheckedDisabled;
	private GameParamaterBoolean paramaterBoolean;
	
	public Checkbox(String label, GameParamaterBoolean paramater)
	{
		super(GDXGame.KIT_DIRECTORY+"/interface/check", true, true, false);
		txtLabel = new GDXText (Fonts.TEXT_MENU, label);
		paramaterBoolean = paramater;
		isToggled = paramater.value;
		update();
		// The disabled textures are loaded after update(), so they only appear once
		// setEnabled(false) is called.
		imgCheckedDisabled = new Texture(GDXGame.KIT_DIRECTORY+"/interface/check_on_disabled.png");
		imgUncheckedDisabled = new Texture(GDXGame.KIT_DIRECTORY+"/interface/check_off_disabled.png");
	}
	@Override
	public boolean isClicked(int x, int y) 
	{
		if (isEnabled()) 
		{
			super.isClicked(x, y);
			// Copies the state after every enabled click, whether or not the click hit, so the
			// parameter always matches isToggled.
			if (isToggled) paramaterBoolean.value = true;
			else paramaterBoolean.value = false;
		}
		// Returns true for every call, enabled or not, so the result cannot tell a hit from a
		// miss.
		return true;
	}

	@Override
	public void setEnabled(boolean enabled) 
	{
		isEnabled = enabled;
		if (enabled) {
			if (isToggled) img = imgDown;
			else img = imgUp;
		} else {
			if (isToggled) img = imgCheckedDisabled;
			else img = imgUncheckedDisabled;
		}
	}

	public void setPosition(float x, float y)
	{
		// The label sits 600 pixels left of the box; a box at x=700 puts its text at x=100.
		txtLabel.setPosition(x-600,y);
		super.setPosition(x,y);
	}
	@Override
	public void draw() 
	{
		txtLabel.draw();
		super.draw();
	}
}
