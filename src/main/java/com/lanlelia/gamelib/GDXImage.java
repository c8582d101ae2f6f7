/*
 * Draws a texture through one static SpriteBatch. Layout coordinates, with y counted down from the
 * top of a base screen, become scaled y-up screen coordinates. draw() converts the position
 * through getPositionScale and draws with the instance tint. The other instance overloads take
 * screen coordinates that are already converted and apply the tint again. The static overloads
 * draw any texture untinted. batch must be assigned before any draw, and every draw adds
 * Graphics.decalageX to x.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

public class GDXImage extends DrawableObject
{
    /**
     * Shared by every image and also used by GDXText. Each draw sets the batch color first,
     * because the batch keeps the last color for the draws that follow.
     */
    public static SpriteBatch batch;
    public Texture texture;
    public TextureRegion textureRegion;
    public boolean isBlending = false;
    public Rectangle rectangle;
    public Color batchColor = new Color();

    /**
     * One list shared by all instances, made by the first construction; each image adds its texture.
     */
    public static ArrayList<Disposable> textures;

    public GDXImage()
    {
        // A new Color is all zeros, so without this line the image would draw fully transparent.
        batchColor.set(1, 1, 1, 1);
        if (textures == null)
            textures = new ArrayList<Disposable>();
    }

    public GDXImage(Texture texture)
    {
        this();
        this.texture = texture;
        // The shared list exists at this point, because this() created it on the first
        // construction.
        textures.add(texture);
        textureRegion = new TextureRegion(texture);
    }

    public GDXImage(String szImage)
    {
        // Each call loads a new Texture from the path, so two images built from the same name hold
        // separate textures.
        this(new Texture(szImage));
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
        // Flips y from top-down layout to the batch's bottom-up axis, moves it to the texture's
        // lower edge and then scales it. Base height 720, y 100, texture height 50 and RATIO 2
        // give (720 - 100 - 50) * 2 = 1140.
        positionScaled.x = getPosition().x * Scene2D.RATIO;
        positionScaled.y = (Scene2D.SCREEN_HEIGHT_BASE - getPosition().y - texture.getHeight()) * Scene2D.RATIO;
        return positionScaled;
    }

    public boolean isPointed(int x, int y)
    {
        // Hit test in unscaled layout units with strict bounds, so the edges miss. At x 10 with
        // width 20, only x values from 11 to 29 hit.
        if (x > getPosition().x
                && y > getPosition().y
                && x < getPosition().x + texture.getTextureData().getWidth()
                && y < getPosition().y + texture.getTextureData().getHeight())
            return true;
        else
            return false;
    }

    @Override
    public void draw()
    {
        if (isVisible())
        {
            getPositionScale();
            draw(positionScaled.x, positionScaled.y, getAlpha());
        }
    }

    public float getWidth()
    {
        return texture.getWidth();
    }

    public float getHeight()
    {
        return texture.getHeight();
    }

    public void draw(Position position)
    {
        draw(position.x, position.y);
    }

    public void draw(float x, float y)
    {
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, batchColor.a);
        // The drawn size is the texture's pixel size times RATIO. x and y are screen coordinates
        // and are not scaled here.
        batch.draw(texture, Graphics.decalageX + x, y, texture.getWidth() * Scene2D.RATIO, texture.getHeight() * Scene2D.RATIO);
    }

    public void draw(float x, float y, float w, float h)
    {
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, batchColor.a);
        // Unlike the static overloads that take a width and height, this one scales w and h by
        // RATIO.
        batch.draw(texture, Graphics.decalageX + x, y, w * Scene2D.RATIO, h * Scene2D.RATIO);
    }

    public void drawRotation(float x, float y, float w, float h, float degrees)
    {
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, batchColor.a);
        // With the origin at 0,0, the rotation turns about the lower-left corner of the drawn
        // rectangle.
        batch.draw(textureRegion, Graphics.decalageX + x, y, 0, 0, w * Scene2D.RATIO, h * Scene2D.RATIO, 1, 1, degrees);
    }

    public void draw(float x, float y, float w, float h, float alpha)
    {
        // The alpha argument replaces batchColor.a for this draw only, and the field keeps its
        // value.
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, alpha);
        batch.draw(texture, Graphics.decalageX + x, y, w * Scene2D.RATIO, h * Scene2D.RATIO);
    }

    public void draw(float x, float y, float alpha)
    {
        batch.setColor(batchColor.r, batchColor.g, batchColor.b, alpha);
        batch.draw(texture, Graphics.decalageX + x, y, texture.getWidth() * Scene2D.RATIO, texture.getHeight() * Scene2D.RATIO);
    }

    public static void draw(Texture texture, float x, float y)
    {
        // The static overloads ignore any instance tint and draw in white. They are fully opaque
        // unless an alpha is passed, and the forms with width and height draw those sizes without
        // RATIO.
        batch.setColor(1, 1, 1, 1);
        batch.draw(texture, Graphics.decalageX + x, y, texture.getWidth() * Scene2D.RATIO, texture.getHeight() * Scene2D.RATIO);
    }

    public static void draw(Texture texture, float x, float y, float alpha)
    {
        batch.setColor(1, 1, 1, alpha);
        batch.draw(texture, Graphics.decalageX + x, y, texture.getWidth() * Scene2D.RATIO, texture.getHeight() * Scene2D.RATIO);
    }

    public static void draw(Texture texture, float x, float y, float width, float height)
    {
        batch.setColor(1, 1, 1, 1);
        batch.draw(texture, Graphics.decalageX + x, y, width, height);
    }

    public static void draw(Texture texture, float x, float y, float width, float height, float alpha)
    {
        batch.setColor(1, 1, 1, alpha);
        batch.draw(texture, Graphics.decalageX + x, y, width, height);
    }

    public static void draw(Texture texture, float x, float y, float width, float height,
                            float u1, float v1, float u2, float v2, float alpha)
    {
        batch.setColor(1, 1, 1, alpha);
        batch.draw(texture, Graphics.decalageX + x, y, width, height, u1, v1, u2, v2);
    }

    public static void draw(Texture texture, float x, float y, float width, float height,
                            float u1, float v1, float u2, float v2)
    {
        batch.setColor(1, 1, 1, 1);
        batch.draw(texture, Graphics.decalageX + x, y, width, height, u1, v1, u2, v2);
    }
}
