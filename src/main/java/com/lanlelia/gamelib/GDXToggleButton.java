/*
 * A button that flips between two images on each click, instead of showing a pressed image on
 * touch down.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.graphics.Texture;

public class GDXToggleButton extends GDXButton
{
	public boolean isToggled = false;
	
	public GDXToggleButton(String imgName, boolean isUp, boolean isDown, boolean isDisabled) 
	{
		super(imgName, isUp, isDown, isDisabled);
	}

	public GDXToggleButton(Texture up, Texture down) 
	{
		imgUp = up; imgDown = down;
		img = imgUp;
	}
	
	@Override
	public boolean isTouchDown(int x, int y)
	{	
		// Always false, so a touch down never swaps the image and only a click changes the state.
		return false;
	}
	
	@Override
	public boolean isClicked(int x, int y)
	{	
		if (isEnabled() && isVisible() && isPointed(x, y))
		{
			isToggled = !isToggled;
			update();
			
			return true;
		}
		else
			return false;
	}
	
	public void update()
	{
		if (isToggled)
			img = imgDown;
		else
			img = imgUp;
	}
	
	@Override
	public void release()
	{	
		// Brings img back in line with isToggled when the touch is released.
		update();
	}
	
	public void setToggled(boolean isToggled)
	{
		this.isToggled = isToggled;
		update();
	}
}
