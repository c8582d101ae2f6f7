/*
 * Starts the squares game on the desktop: an LWJGL window of 1280 by 720 pixels runs SquaresMain
 * as its whole application.
 */
package com.lanlelia.battle_royale.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lanlelia.squares.SquaresMain;

public class DesktopSquaresLauncher {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 1280;
		config.height = 720;
		new LwjglApplication(new SquaresMain(), config);
	}
}
