/*
 * A button that carries a GDXText label. label must be assigned before setPosition or draw, since
 * both use it.
 */
package com.lanlelia.gamelib;

public class GDXTextButton extends GDXButton
{
	public TextStyle textStyle;

	public GDXText label;
	
	public GDXTextButton(){};
	
	public GDXTextButton(String imgName, boolean isUp, boolean isDown, boolean isDisabled)
	{
		super(imgName, isUp, isDown, isDisabled);
	}
	
	@Override
	public void setPosition(float x, float y)
	{
		super.setPosition(x, y);
		// Puts the label at the image's centre, moved by the label's own height on y.
		label.setPosition(x + img.getWidth() / 2, y + img.getHeight() / 2 - label.getHeight());
	}
	
	@Override
	public void draw()
	{
		super.draw();
		label.display();
	}
}
