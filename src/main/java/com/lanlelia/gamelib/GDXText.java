/*
 * Draws a string with its style's BitmapFont, shifted by textX so that the style's alignment holds
 * around the position. Every text change goes through setText, which recomputes textX from the
 * measured width. Measuring uses one static GlyphLayout shared by all instances.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;

public class GDXText extends DrawableObject 
{	
	public GDXTextStyle textStyle;
	
	public String text = "";
	public float textX;
	private static final GlyphLayout layout = new GlyphLayout();
	
	public GDXText(GDXTextStyle textStyle)
	{
		this.textStyle = textStyle;
	}
	
	public GDXText(GDXTextStyle textStyle, String text)
	{
		this(textStyle);
		setText(text);
	}
	
	public void setText(String text)
	{
		this.text = text;
		// Right alignment shifts the text by its width minus the first character's width. A
		// 100-wide text that starts with a 10-wide letter gets textX = -90.
		if (textStyle.align == TextStyle.ALIGN_LEFT)
			textX = 0;
		else if (textStyle.align == TextStyle.ALIGN_CENTER)
			textX = -getWidth() / 2;
		else if (textStyle.align == TextStyle.ALIGN_RIGHT)
			textX = text.isEmpty() ? 0 : -getWidth() + bounds(String.valueOf(text.charAt(0))).width;
	}
	
	/**
	 * keyTyped also gives the backspace key, as '\b': it is no letter of the text, and the key's
	 * release takes the last character off through removeChar.
	 */
	public void addChar(char character)
	{
		if (character != '\b')
			setText(text + character);
	}
	
	public void removeChar()
	{
		// On empty text the length stays 0, so the text is unchanged and only textX is recomputed.
		setText(text.substring(0, Math.max(0, text.length() - 1)));
	}
	
	@Override
	public void setAlpha(float alpha)
	{
		// The font belongs to the style, so this changes the alpha of every text that shares the
		// style.
		Color color = textStyle.font.getColor();
		textStyle.font.setColor(color.r, color.g, color.b, alpha);
	}
	
	public float getWidth()
	{
		return bounds(text).width;
	}
	
	public float getHeight()
	{
		return bounds(text).height;
	}

	@Override
	public void draw() 
	{
		float x = (position.x * Scene2D.RATIO);
		// y marks the top of the text, from which BitmapFont draws downward. Wrapping is on only
		// when wrapWidth is positive.
		float y = (Scene2D.SCREEN_HEIGHT_BASE - position.y) * Scene2D.RATIO;
		
		textStyle.font.draw(GDXImage.batch, text, Graphics.decalageX + x + textX, y, textStyle.wrapWidth, Align.left, textStyle.wrapWidth > 0);
	}
	
	private GlyphLayout bounds(String text)
	{
		layout.setText(textStyle.font, text);
		return layout;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
