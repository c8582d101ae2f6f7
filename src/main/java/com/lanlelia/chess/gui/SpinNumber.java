/*
 * A number stepper bound to a GameParamaterInt, with a left and a right arrow button either side
 * of the displayed value. Arrow clicks step the value by one through setValue. setValue ignores
 * any value outside min..max, which defaults to 1..99, so the stored value and its text only
 * change together. setPosition lays out the label, arrows and number around one anchor.
 */
package com.lanlelia.chess.gui;

import com.lanlelia.chess.game.rules.GameParamaterInt;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXText;

public class SpinNumber extends GUIComponent {

	private GDXButton spinLeft = new GDXButton(GDXGame.KIT_DIRECTORY+"/images/interface/spinLeft", true, false, true);
	private GDXButton spinRight = new GDXButton(GDXGame.KIT_DIRECTORY+"/images/interface/spinRight", true, false, true);
	private GDXText txtLabel;
	private GDXText txtNumber;
	private GameParamaterInt paramaterInt;
	private int min;
	private int max;
	
	public SpinNumber(String label, GameParamaterInt paramaterInt)
	{
		txtLabel = new GDXText (Fonts.TEXT_MENU, label);
		// The constructor does not check the range, so an out-of-range starting value is shown
		// until the first accepted change.
		txtNumber = new GDXText(Fonts.TEXT_MENU_NUMBER, ""+paramaterInt.value);
		this.paramaterInt = paramaterInt;
		min = 1;
		max = 99;
	}
	
	/**
	 * Returns this for chaining. It does not recheck the current value against the new bounds.
	 */
	public SpinNumber setMinMax(int min, int max)
	{
		this.min = min;
		this.max = max;
		return this;
	}
	
	public void setValue(int value)
	{
		// Rejected values leave everything untouched. For example, at 1 with min 1, a left spin
		// asks for 0, fails the check, and the value stays 1.
		if (value >= min && value <= max) {
			paramaterInt.value = value;
			txtNumber.setText(""+paramaterInt.value);
		}
	}
	
	/**
	 * Rebinds to another holder only if that holder's value fits the range; otherwise the old
	 * binding and text remain.
	 */
	public void setValue(GameParamaterInt paramaterInt)
	{
		if (paramaterInt.value >= min && paramaterInt.value <= max) {
			this.paramaterInt = paramaterInt;
			txtNumber.setText(""+paramaterInt.value);
		}
	}
	
	public void onSpinLeft() {
		setValue(paramaterInt.value-1);
	}
	
	public void onSpinRight() {
		setValue(paramaterInt.value+1);
	}
	
	@Override
	public boolean isClicked(int x, int y) 
	{
		// When disabled, every click is ignored. When enabled, the left arrow is tested first, and
		// the first hit handles the click and returns true.
		if (isEnabled) {
			if (spinLeft.isClicked(x, y)) {
				onSpinLeft();
				return true;
			}
			if (spinRight.isClicked(x, y)) {
				onSpinRight();
				return true;
			}
		}
		return false;
		
	}

	@Override
	public void setEnabled(boolean isEnabled) {
		super.setEnabled(isEnabled);
		spinLeft.setEnabled(isEnabled);
		spinRight.setEnabled(isEnabled);
	}

	/**
	 * The label sits 600 pixels left of the anchor and the number at the anchor. The arrows sit 80
	 * left and 40 right, both 15 pixels lower.
	 */
	public void setPosition(float x, float y)
	{
		txtLabel.setPosition(x-600,y);
		spinLeft.setPosition(x-80,y-15);
		txtNumber.setPosition(x,y);
		spinRight.setPosition(x+40,y-15);
	}
	
	/**
	 * Draws in left-to-right order: label, left arrow, number, right arrow.
	 */
	public void draw() 
	{
		txtLabel.draw();
		spinLeft.draw();
		txtNumber.draw();
		spinRight.draw();
	}
}
