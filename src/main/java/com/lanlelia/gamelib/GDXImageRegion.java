/*
 * Draws a TextureRegion through a static SpriteBatch, following the same coordinate rules as
 * GDXImage but sized by the region. draw() turns the layout position into scaled y-up screen
 * coordinates and draws with the instance tint. The other instance overloads take screen
 * coordinates, and the static ones draw any region in white. batch must be assigned before any
 * draw.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

public class GDXImageRegion extends DrawableObject
{
    /**
     * This field is separate from GDXImage.batch, so both must be assigned.
     */
    public static SpriteBatch batch;
    public TextureRegion textureRegion;
    public boolean isBlending = false;
    public Rectangle rectangle;
    public Color batchColor = new Color();

    public static ArrayList<Disposable> textures;

    public GDXImageRegion()
    {
        batchColor.set(1, 1, 1, 1);
        textures = new ArrayList<Disposable>();
    }

    public GDXImageRegion(TextureRegion textureRegion)
    {
        this();
        this.textureRegion = textureRegion;
    }

    @Override
    public float getAlpha()
    {
        return batchColor.a;
    }

    @Override
    public void setAlpha(float alpha)
    {
        batchColor.a = alpha;
    }

    @Override
    public Position getPositionScale()
    {
        positionScaled.x = getPosition().x * Scene2D.RATIO;
        // Same flip as GDXImage, using the region height. Base 720, y 100, region height 64 and
        // RATIO 1.5 give (720 - 100 - 64) * 1.5 = 834.
        positionScaled.y = (Scene2D.SCREEN_HEIGHT_BASE - getPosition().y - getHeight()) * Scene2D.RATIO;
        return positionScaled;
    }

    public boolean isPointed(int x, int y)
    {
        // Strict bounds in unscaled layout units against the region size, so a point on an edge is
        // not inside.
        if (x > getPosition().x
                && y > getPosition().y
                && x < getPosition().x + getWidth()
                && y < getPosition().y + getHeight())
            return true;
        else
            return false;
    }

    @Override
    public void draw()
    {
        if (isVisible())
        {
            // getPositionScale rewrites positionScaled on each call, so both reads give the same
            // point.
            draw(getPositionScale().x, getPositionScale().y, getAlpha());
        }
    }

    public float getWidth()
    {
        // The region size in texels, unscaled. The draw calls apply RATIO themselves.
        return textureRegion.getRegionWidth();
    }

    public float getHeight()
    {
        return textureRegion.getRegionHeight();
    }

    public void draw(Position position)
    {
        draw(position.x, position.y);
    }

    public void draw(float x, float y)
    {
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, batchColor.a);
        batch.draw(textureRegion, Graphics.decalageX + x, y, getWidth() * Scene2D.RATIO, getHeight() * Scene2D.RATIO);
    }

    public void draw(float x, float y, float w, float h)
    {
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, batchColor.a);
        batch.draw(textureRegion, Graphics.decalageX + x, y, w * Scene2D.RATIO, h * Scene2D.RATIO);
    }

    public void drawRotation(float x, float y, float w, float h, float degrees)
    {
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, batchColor.a);
        // Rotates about the lower-left corner, because the origin is 0,0.
        batch.draw(textureRegion, Graphics.decalageX + x, y, 0, 0, w * Scene2D.RATIO, h * Scene2D.RATIO, 1, 1, degrees);
    }

    public void draw(float x, float y, float w, float h, float alpha)
    {
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, alpha);
        batch.draw(textureRegion, Graphics.decalageX + x, y, w * Scene2D.RATIO, h * Scene2D.RATIO);
    }

    public void draw(float x, float y, float alpha)
    {
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, alpha);
        batch.draw(textureRegion, Graphics.decalageX + x, y, getWidth() * Scene2D.RATIO, getHeight() * Scene2D.RATIO);
    }

    public static void draw(TextureRegion textureRegion, float x, float y)
    {
        batch.setColor(1, 1, 1, 1);
        batch.draw(textureRegion, Graphics.decalageX + x, y, textureRegion.getRegionWidth() * Scene2D.RATIO, textureRegion.getRegionHeight() * Scene2D.RATIO);
    }

    public static void draw(TextureRegion textureRegion, float x, float y, float alpha)
    {
        batch.setColor(1, 1, 1, alpha);
        // The static overloads ignore batchColor and draw in white. The forms with width and
        // height do not apply RATIO.
        batch.draw(textureRegion, Graphics.decalageX + x, y, textureRegion.getRegionWidth() * Scene2D.RATIO, textureRegion.getRegionHeight() * Scene2D.RATIO);
    }

    public static void draw(TextureRegion textureRegion, float x, float y, float width, float height)
    {
        batch.setColor(1, 1, 1, 1);
        batch.draw(textureRegion, Graphics.decalageX + x, y, width, height);
    }

    public static void draw(TextureRegion textureRegion, float x, float y, float width, float height, float alpha)
    {
        batch.setColor(1, 1, 1, alpha);
        batch.draw(textureRegion, Graphics.decalageX + x, y, width, height);
    }
}
