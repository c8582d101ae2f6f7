/*
 * A sprite that hands drawing, size and texture lookups to its current animation, which the
 * getters cast to SpriteAnimation. Positions are kept in base coordinates with y measured upward;
 * getPositionScale and getRectangle convert them to scaled screen coordinates with y flipped.
 */
package com.lanlelia.gamelib;

import java.util.ArrayList;

public class Sprite extends DrawableObject {

	/**
	 * Transient, so it is not serialized; setAnimation must be called before animate, draw or any
	 * size getter, or those calls fail on null.
	 */
	public transient Animation currentAnimation;
	public ArrayList<SpriteAnimation> spriteAnimations;
	public float angle;

	public Rectangle rectangle;
	
	public boolean isAnimating=false;

	public Sprite() {
		super();
		spriteAnimations=new ArrayList<SpriteAnimation>();
		rectangle=new Rectangle();
	}
	
	public Position getPositionScale() {
		// Example with position (10, 100), base height H, ratio R and sprite height h: x becomes
		// 10R and y becomes (H-100)R-h.
		return new Position(getPosition().x*Scene2D.RATIO, (Scene2D.SCREEN_HEIGHT_BASE-(getPosition().y))*Scene2D.RATIO-this.getHeight());
	}

	public void setRotation(float angle) {
		this.angle = angle;
	}

	public void addAnimation(SpriteAnimation spriteAnimation) {
		spriteAnimations.add(spriteAnimation);
	}

	public void setAnimation(Animation spriteAnimation) {
		this.currentAnimation = spriteAnimation;
	}

	public void animate(float dt) {
		currentAnimation.run(dt);
	}

	public void setMirror(boolean isMirror) {
		((SpriteAnimation)currentAnimation).isMirror=isMirror;
	}

	@Override
	public void draw() {
		currentAnimation.draw();
	}

	public float getWidth() {
		return ((SpriteAnimation)currentAnimation).texturedRectangle.width;
	}

	public float getHeight() {
		return ((SpriteAnimation)currentAnimation).texturedRectangle.height;
	}

	public Texture getTexture() {
		return ((SpriteAnimation)currentAnimation).texturedRectangle.texture;
	}

	/**
	 * Fills and returns the same Rectangle instance on every call, so a caller keeping the result
	 * sees it change on the next call; adding the height back makes y equal (H-y)R.
	 */
	public Rectangle getRectangle() {
		Position position=getPositionScale();
		rectangle.x=position.x;
		rectangle.y=position.y+this.getHeight();
		rectangle.width=this.getWidth();
		rectangle.height=this.getHeight();
		return rectangle;
	}
	
}
