/*
 * Clickable image button that holds up, down and disabled textures and swaps the current img as
 * touches arrive and the enabled state changes. Positions are kept in a base space whose y is
 * measured from the top. getPositionScale and getRectangle convert them to screen units by
 * multiplying by Scene2D.RATIO and flipping y against SCREEN_HEIGHT_BASE. Touch hits use isPointed
 * on unscaled coordinates, while mouse hits use the scaled rectangle.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.graphics.Texture;
import com.lanlelia.chess.gui.GUIComponent;

public class GDXButton extends GUIComponent {

	/**
	 * Suffixes are appended to the base image name before ".png". For example, "btn" with
	 * suffix_up "_up" loads "btn_up.png"; with all three empty, every state loads the same file.
	 */
	static public String suffix_up = "";
	static public String suffix_down = "";
	static public String suffix_disabled = "";

	public Texture imgUp, imgDown, imgDisabled;

	public Texture img;

	public String label;

	public Enum buttonEnum;

	public Rectangle rectangle;

	public GDXButton() {
		rectangle = new Rectangle();
	}

	/**
	 * Each flag controls whether that texture is loaded; any texture not loaded stays null.
	 */
	public GDXButton(String nomImg, boolean useUp, boolean useDown, boolean isDisabledDown) {
		this();

		if (useUp)
			imgUp = new Texture(nomImg + suffix_up + ".png");
		if (useDown)
			imgDown = new Texture(nomImg + suffix_down + ".png");
		if (isDisabledDown)
			imgDisabled = new Texture(nomImg + suffix_disabled + ".png");

		img = imgUp;

	}

	/**
	 * imgUp and imgDown are dereferenced directly; only the disabled image may be null.
	 */
	public GDXButton(GDXImage imgUp, GDXImage imgDown, GDXImage imgDisabled) {
		this();
		this.imgUp = imgUp.texture;
		this.imgDown = imgDown.texture;

		if (imgDisabled != null)
			this.imgDisabled = imgDisabled.texture;

		img = this.imgUp;

	}

	public GDXButton(String nomImg) {
		this();

		imgUp = new Texture(nomImg + suffix_up + ".png");
		imgDown = new Texture(nomImg + suffix_down + ".png");
		imgDisabled = new Texture(nomImg + suffix_disabled + ".png");

		img = imgUp;

	}

	public GDXButton(String nomImg, int w, int h) {
		this();
		imgUp = new Texture(nomImg + suffix_up + ".png");
		imgDown = new Texture(nomImg + suffix_down + ".png");
		imgDisabled = new Texture(nomImg + suffix_disabled + ".png");

		img = imgUp;
	}

	public GDXButton(String nomImg, String label) {
		this(nomImg);
		this.label = label;
	}

	public GDXButton(String nomImg, String label, int w, int h) {
		this(nomImg, w, h);
		this.label = label;
	}

	/**
	 * True only while the mouse button mapped to buttonEnum is down and the mouse position lies
	 * inside the scaled screen rectangle from getRectangle.
	 */
	public boolean isPressed() {

		if (Input.iControllers.getMouseConfiguration().isButtonDown(buttonEnum))
			return Geometry.isPointInRectangle(Input.iControllers.getMouse().pos, getRectangle());

		return false;

	}

	public boolean isPointed(int x, int y) {

		// Bounds are strict and unscaled, so a point on an edge is outside. For example, at (100,
		// 50) with a 64×32 texture, x must be 101..163 and y 51..81.
		if (x > getPosition().x && y > getPosition().y && x < getPosition().x + img.getTextureData().getWidth()
				&& y < getPosition().y + img.getTextureData().getHeight()) {
			return true;
		}

		return false;

	}

	/**
	 * An enabled, visible button shows its pressed texture while the touch is over it and its up
	 * texture otherwise. A hidden or disabled button keeps its current image.
	 */
	public boolean isTouchDown(int x, int y) {
		if (isEnabled() && isVisible()) {

			if (isPointed(x, y)) {

				img = imgDown;
				return true;
			} else {
				img = imgUp;
				return false;
			}

		}

		return false;

	}

	/**
	 * A release over the enabled, visible button counts as a click. Every other release resets the
	 * image to up or disabled, so dragging off the button drops the pressed look.
	 */
	public boolean isClicked(int x, int y) {

		if (isEnabled() && isVisible() && isPointed(x, y)) {
			img = imgUp;
			return true;
		}
		if (isEnabled())
			img = imgUp;
		else
			img = imgDisabled;

		return false;

	}

	@Override
	public void setPosition(float x, float y) {
		position.set(x, y);
	}

	@Override
	public void draw() {

		if (isVisible())
			GDXImage.draw(img, getPositionScale().x, getPositionScale().y, img.getWidth() * Scene2D.RATIO,
					img.getHeight() * Scene2D.RATIO);
	}

	@Override
	public Position getPositionScale() {
		positionScaled.x = getPosition().x * Scene2D.RATIO;
		// Subtracting the texture height makes the scaled y the lower edge of the image. For
		// example, with SCREEN_HEIGHT_BASE 1000, y 100, height 50 and RATIO 1, this gives 850.
		positionScaled.y = (Scene2D.SCREEN_HEIGHT_BASE - getPosition().y - img.getHeight()) * Scene2D.RATIO;

		return positionScaled;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	@Override
	public void setEnabled(boolean enable) {
		// Changing the enabled state also swaps the displayed texture between up and disabled.
		isEnabled = enable;
		if (enable)
			img = imgUp;
		else
			img = imgDisabled;
	}

	public Rectangle getRectangle() {

		rectangle.x = getPositionScale().x;
		// Adding the height back makes rectangle.y the top edge: 850 + 50 = 900 in the example
		// above.
		rectangle.y = getPositionScale().y + img.getTextureData().getHeight() * Scene2D.RATIO;
		rectangle.width = img.getTextureData().getWidth() * Scene2D.RATIO;
		rectangle.height = img.getTextureData().getHeight() * Scene2D.RATIO;

		return rectangle;
	}

	public void release() {
		img = imgUp;
	}
}
