package com.lanlelia.battle_royale.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lanlelia.chess.game.ChessGame;

public class DesktopLauncher {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Napoleon strategy v1.0";
		config.width = 1280;
		config.height = 720;
		// Opens a 1280x720 window running the chess game. TestInterface.main also calls this.
		new LwjglApplication(new ChessGame(), config);
	}
}
