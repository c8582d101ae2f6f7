/*
 * Shows a heading and a body text over a dialog background image. showMessage makes the dialog
 * visible and places everything at the fixed origin (150,150). The heading is offset by (50,250)
 * and the text by (50,150). draw renders only while visible. Nothing in this class resets
 * isVisible, so callers clear the public field.
 */
package com.lanlelia.chess.gui;

import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.gamelib.DrawableObject;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXText;

public class MessageDialog extends DrawableObject {

	private GDXImage image;
	public GDXText currentDialogLabel;
	public GDXText currentDialogText;
	public boolean isVisible = false;
	
	public MessageDialog()
	{
		currentDialogLabel = new GDXText(Fonts.DIALOG);
		currentDialogText = new GDXText(Fonts.DIALOG);
		image = new GDXImage ("pics/interface/dialog.png");
	}
	public void showMessage(String label, String text)
	{
		
		isVisible = true;
		
		int LABEL_X = 50;
		int LABEL_Y = 250;
		
		int TEXT_X = 50;
		int TEXT_Y = 150;

		setPosition(150,150);
		// With the origin at (150,150), the heading lands at (200,400) and the text at (200,300).
		image.setPosition(getPosition().x,getPosition().y);
		
		currentDialogLabel.setText(label);
		currentDialogLabel.setPosition(getPosition().x + LABEL_X, getPosition().y + LABEL_Y);
		
		currentDialogText.setText(text);
		currentDialogText.setPosition(getPosition().x + TEXT_X, getPosition().y + TEXT_Y);
	}
	
	public void process()
	{
		
	}
	
	@Override
	public void draw()
	{
		// Nothing is drawn while hidden, but the heading and text keep their last values for the
		// next showMessage.
		if (isVisible)
		{
			image.draw();
			currentDialogLabel.draw();
			currentDialogText.draw();
		}
	}


}
