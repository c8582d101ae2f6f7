/*
 * Main menu with four buttons stacked at x = 700, from y = 200 to 800 in steps of 200. A release
 * on a button switches to another shared screen and sets ChessGame's isNetwork and isIA flags for
 * that mode. The network button first opens a client connection to the configured server. The
 * options button goes to the options screen with isIngame cleared.
 */
package com.lanlelia.chess.screens;

import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.network.Client;

import java.io.IOException;

public class ScreenIntro extends ChessGameScreen {

    private GDXButton btnCpu, btnLocal, btnReseau, btnOptions;

    public static GDXImage imgBackground;

    public void firstInit() {
        // Builds the inherited dialog widgets before this screen's own buttons.
        super.firstInit();
        btnCpu = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/cpu", true, false, false);
		btnCpu.setPosition(700, 200);		
		btnLocal = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/local", true, false, false);
        btnLocal.setPosition(700, 400);
		btnReseau = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/reseau", true, false, false);
        btnReseau.setPosition(700, 600);
		btnOptions = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/options", true, false, false);
        btnOptions.setPosition(700, 800);

        imgBackground = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/menu_intro.png");
    }

    public void init() {
    }

    public void finish() {
    }

    public void onTouched(int x, int y) {
        // The else-if chain handles at most one button per release, checked in order CPU, local,
        // network, options.
        if(btnCpu.isClicked(x, y)) {
            changeScreen(screenGame);
            ChessGame.isNetwork = false;
			// CPU mode: local play against the computer.
			ChessGame.isIA = true;
        } else if(btnLocal.isClicked(x, y)) {
            changeScreen(screenGame);
            ChessGame.isNetwork = false;
			// Local mode: both sides play on this device, with no computer opponent.
			ChessGame.isIA = false;
        } else if(btnReseau.isClicked(x, y)) {
            // The lobby opens only once the connection to the server opens; on IOException the menu
            // stays as it is and the error is only printed.
            try {
                GDXGameNet.clientToServer = new Client(GDXGameNet.ipServer, GDXGameNet.portServer);
                GDXGameNet.clientToServer.start();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            changeScreen(screenParties);
            ChessGame.isNetwork = true;
			ChessGame.isIA = false;
        } else if(btnOptions.isClicked(x, y)) {
			// Cleared before the switch, so the options screen finds the flag already false when
			// it is reached from this menu.
			ScreenOptions.isIngame = false;
            changeScreen(screenOptions);
        }
    }

    public void display() {
        // The background is drawn first, so the inherited display output and the buttons are
        // painted over it.
        imgBackground.draw();
        super.display();
        btnCpu.draw();
        btnLocal.draw();
        btnReseau.draw();
        btnOptions.draw();
    }
}
