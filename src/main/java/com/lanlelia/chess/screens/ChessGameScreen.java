/*
 * Base for the chess screens: it keeps the shared dialog widgets, the sound handles and one static
 * instance of each screen, and it turns raw input into simpler hooks for subclasses. firstInit
 * builds the dialog image, its buttons and its two text lines, and initScreens creates the screen
 * objects. process maps Escape to onBackPressed on desktop. The touch methods call onFirstTouch
 * once per press, until a release clears the flag.
 */
package com.lanlelia.chess.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXText;
import com.lanlelia.gamelib.GameScreen;

public abstract class ChessGameScreen extends GameScreen {

    private static long time = 0;

    public static Sound sfx_back, sfx_select;
    public static ScreenIntro screenIntro;
    public static ScreenGame screenGame;
    public static ScreenOptions screenOptions;
    public static ScreenParties screenParties;

    private boolean isTouched;

    /**
     * These fields are static, so every subclass whose firstInit calls super rebuilds them, and
     * the last call decides which objects all screens share.
     */
    public static GDXButton btnOk, btnYes, btnNo, btnCancel;
    public static GDXImage imageDialogConfirm;
    public static GDXText textMessage;
    public static GDXText textInput;

    public void firstInit() {
        // Every dialog widget below is placed at an offset from this image's position, so moving
        // the dialog here moves all of them with it.
        imageDialogConfirm = new GDXImage(GDXGame.KIT_DIRECTORY + "/interface/dialog.png");
        imageDialogConfirm.setPosition(500, 400);

        btnOk = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/ok", true, false, false);
        btnOk.setPosition(imageDialogConfirm.getPosition().x + 250, imageDialogConfirm.getPosition().y + 350);
        btnYes = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/yes", true, false, false);
        btnYes.setPosition(imageDialogConfirm.getPosition().x + 50, imageDialogConfirm.getPosition().y + 350);
        btnNo = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/no", true, false, false);
        btnNo.setPosition(imageDialogConfirm.getPosition().x + 450, imageDialogConfirm.getPosition().y + 350);
        btnCancel = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/annuler", true, false, false);
        // Cancel gets the same spot as No (dialog x + 450, y + 350), so the two overlap if both
        // are drawn.
        btnCancel.setPosition(imageDialogConfirm.getPosition().x + 450, imageDialogConfirm.getPosition().y + 350);

        textMessage = new GDXText(Fonts.TEXT, "");
        textMessage.setPosition(imageDialogConfirm.getPosition().x + 50, imageDialogConfirm.getPosition().y + 150);
        textInput = new GDXText(Fonts.TEXT, "");
        textInput.setPosition(imageDialogConfirm.getPosition().x + 50, imageDialogConfirm.getPosition().y + 250);
    }

    public static void initScreens() {
        screenIntro = new ScreenIntro();
        screenGame = new ScreenGame();
        screenOptions = new ScreenOptions();
        screenParties = new ScreenParties();
    }

    public void display() {
    }

    public void process(float delta) {

        // On Android the platform back key is not read here, so only desktop builds map Escape to
        // onBackPressed.
        if (Gdx.app.getType() != Application.ApplicationType.Android) {
            // Escape
            if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
                onBackPressed();
            }
        }
    }

    /**
     * isTouched acts as a latch: onFirstTouch runs on the first down event only, and later downs
     * are ignored until onTouched(int, int) clears the flag.
     */
    public void onTouchDown(int x, int y) {
        if (!isTouched) {
            onFirstTouch(x, y);
            isTouched = true;
        }
    }

    @Override
    public void onTouchDown(int x, int y, int pointer, int button) {
        // Drops pointer and button, so every finger and mouse button takes the same latched path.
        onTouchDown(x, y);
    }

    @Override
    public void onTouched(int x, int y, int pointer, int button) {
        onTouched(x, y);
    }

    public void onFirstTouch(int x, int y) {

    }

    /**
     * Subclasses that override this without calling super never reset the latch, so onFirstTouch
     * stops firing for them.
     */
    public void onTouched(int x, int y) {
        isTouched = false;
    }

    public boolean isClickInGrid(int x, int y) {
        // Bounds are inclusive on both edges and span gridSize * 4 in each direction. With gridPos
        // at (100, 100) and gridSize 50, x and y from 100 to 300 count as inside, and 301 does
        // not.
        if (x >= Positions.gridPos.x && x <= Positions.gridPos.x + Positions.gridSize * 4
                && y >= Positions.gridPos.y && y <= Positions.gridPos.y + Positions.gridSize * 4) {
            return true;
        }
        return false;
    }

    protected void onButtonClick() {
    }

    public static boolean isMessageAlert = false;

    public void onBackPressed() {
    }

    public void displayInterface() {
    }
}
