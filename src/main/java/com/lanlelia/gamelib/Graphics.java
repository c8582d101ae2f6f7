package com.lanlelia.gamelib;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.BattleGame;

public class Graphics {

	public static int decalageX=0;
	/**
	 * draw imagereg at x,y but centered
	 * 
	 * @param image
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public static void drawCentered(GDXImageRegion image, float x, float y, float w, float h) {
		GDXImageRegion.batch.setColor(image.batchColor.r, image.batchColor.g, image.batchColor.b, image.batchColor.a);
		// Subtracting half the RATIO-scaled size makes x,y the centre.
		image.draw(x - w / 2 * Scene2D.RATIO, y - h / 2 * Scene2D.RATIO, w, h);
	}

	/**
	 * draw imagereg at x,y but centered et flipped screen
	 * 
	 * @param image
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param angle
	 */
	public static void drawFlippedY(GDXImageRegion image, float x, float y, float w, float h,float angle) {
		GDXImageRegion.batch.setColor(image.batchColor.r, image.batchColor.g, image.batchColor.b, image.batchColor.a);
		// The origin is (0,0) and scaleY is -1, so the image hangs down from y+h/2*RATIO. Rotation
		// pivots on that corner.
		GDXImageRegion.batch.draw(image.textureRegion, decalageX+x - w / 2 * Scene2D.RATIO, y + h / 2 * Scene2D.RATIO, 0f, 0f, w*Scene2D.RATIO, h*Scene2D.RATIO, 1f, -1f, angle);
	}

	/**
	 * draw textureReg at x,y but centered
	 * 
	 * @param region
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public static void drawCentered(TextureRegion region, float x, float y, float w, float h) {
		GDXImage.batch.draw(region, decalageX+x - w / 2 * Scene2D.RATIO, y - h / 2 * Scene2D.RATIO, w * Scene2D.RATIO, h * Scene2D.RATIO);
	}

	/**
	 * draw textureReg at x,y but centered and flipped screen
	 * 
	 * @param region
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param angle
	 */
	public static void drawFlippedY(TextureRegion region, float x, float y, float w, float h,float angle) {
		GDXImage.batch.draw(region, decalageX+x - w / 2 * Scene2D.RATIO, y + h / 2 * Scene2D.RATIO, 0f, 0f, w*Scene2D.RATIO, h*Scene2D.RATIO, 1f, -1f, angle);
	}

	public static float ratio;

	// scaledImage
	public static void drawWithRatio(GDXImage image, float width, float height) {

		if (image.isVisible()) {

			image.positionScaled.x = (image.getPosition().x * Scene2D.RATIO);
			// Converts a y-down position to y-up: SCREEN_HEIGHT_BASE minus top minus height gives
			// the bottom edge.
			image.positionScaled.y = ((Scene2D.SCREEN_HEIGHT_BASE - image.getPosition().y - image.texture.getHeight() * ratio) * Scene2D.RATIO);

			image.draw(image.positionScaled.x, image.positionScaled.y, width, height);
		}
	}

	public static float getPositionScaleX(float x) {
		return x * Scene2D.RATIO;
	}

	public static float getPositionScaleX(Vector2 position) {
		return getPositionScaleX(position.x);
	}

	public static float getPositionScaleY(float y) {
		// Flips the y axis. If SCREEN_HEIGHT_BASE were 480, y=100 would give 380 before scaling.
		return (Scene2D.SCREEN_HEIGHT_BASE - y) * Scene2D.RATIO;
	}

	public static float getPositionScaleY(Vector2 position) {
		return getPositionScaleY(position.y);
	}

	public static void setInitialPosition(DrawableObject drawable, float x, float y)
	{
		// Non-WebGL platforms receive x and y swapped.
		if (BattleGame.isPCWebGL())
			drawable.setPosition(x,y);
		else
			drawable.setPosition(y,x);
	}

	public static void setPosition(DrawableObject drawable, float x, float y)
	{
		if (BattleGame.isPCWebGL())
			drawable.setPosition(x,y);
		else
			drawable.setPosition(y,x);
	}

	public static ShapeRenderer shapeRenderer;

	public static GDXImageRegion getImage(TextureAtlas atlas, String name) {
		// Returns the named region alone, not the whole atlas page. findRegion returns null when
		// the name is missing.
		return new GDXImageRegion(atlas.findRegion(name));
	}

	public static FrameBuffer particleBuffer;
	public static TextureRegion particleRegion;
	public static GDXText version;

	/**
	 * approximates the arc with 10 degree line segments
	 *
	 * @param pos
	 * @param r
	 * @param angleStart
	 * @param angleEnd
	 */
	public static void drawCircle(Position pos, float r, int angleStart, int angleEnd) {
		float   cx, cy; // offset of the current point from the center
		double a, da; // [rad] angle, angle increment
		int		i;  // iterator
		a=Math.toRadians(angleStart);
		int accur=10;
		// da is π/18, i.e. 10°. a starts at angleStart, so 0 to 90 gives 9 segments.
		for(i=angleStart,da=Math.PI/(180.0/accur);i<angleEnd;i+=accur,a+=da) {
			cx=(float) (r*Math.cos(a));
			cy=(float) (r*Math.sin(a));
			float cx2=(float) (r*Math.cos(a+da));
			float cy2=(float) (r*Math.sin(a+da));
			shapeRenderer.line(pos.x+cx, pos.y+cy, pos.x+cx2, pos.y+cy2);
		}
	}
}
