/*
 * Converts libGDX window input into the current screen's coordinate space and forwards it to
 * GameScreen.currentScreen. Each pointer event subtracts the horizontal offset Graphics.decalageX
 * from x, divides both axes by Scene2D.RATIO and truncates to int. Drags and moves also update
 * BattleGame.pointer. The touch handlers return true to mark events as handled, while the others
 * return false. Typing 'f' switches to fullscreen before the character is forwarded.
 */
package com.lanlelia.battle.game.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.lanlelia.battle.BattleGame;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Scene2D;

public class BattleInputProcessor implements InputProcessor
{

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        // For example, screenX 250 with decalageX 50 and RATIO 2 gives x = 100.
        int x = (int) ((screenX - Graphics.decalageX) / Scene2D.RATIO);
        // Only x is offset; y is just scaled.
        int y = (int) ((screenY ) / Scene2D.RATIO);
        GameScreen.currentScreen.onTouchDown(x, y, pointer, button);
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        int x = (int) ((screenX - Graphics.decalageX) / Scene2D.RATIO);
        int y = (int) ((screenY ) / Scene2D.RATIO);
        GameScreen.currentScreen.onTouched(x, y, pointer, button);
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
        int x = (int) ((screenX - Graphics.decalageX) / Scene2D.RATIO);
        int y = (int) ((screenY ) / Scene2D.RATIO);
        GameScreen.currentScreen.mouseDragged(x, y, pointer);
        // Only drags and moves update the pointer position; touchDown and touchUp leave it
        // unchanged.
        BattleGame.pointer.setPosition(x,y);
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY)
    {
        int x = (int) ((screenX - Graphics.decalageX) / Scene2D.RATIO);
        int y = (int) ((screenY) / Scene2D.RATIO);
        GameScreen.currentScreen.mouseMoved(x, y);
        BattleGame.pointer.setPosition(x,y);
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY)
    {

        return false;
    }

    @Override
    public boolean keyDown(int keycode)
    {
        return false;
    }

    @Override
    public boolean keyUp(int keycode)
    {
        // Key presses are ignored; only key releases reach the screen.
        GameScreen.currentScreen.keyUp(keycode);
        return false;
    }

    @Override
    public boolean keyTyped(char character)
    {
        if(character == 'f'){
            Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
        }
        GameScreen.currentScreen.keyTyped(character);
        return false;
    }
}
