package com.lanlelia.battle_royale.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.dmqhbattle.ScreenDmqh;
import com.lanlelia.gamelib.GameScreen;

public class DesktopDmqhLauncher {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 1280;
		config.height = 720;
		// The chess game hosts the 2048 grid and shows it first; a win or a lost grid goes to its intro.
		new LwjglApplication(new ChessGame() {
			@Override
			public void create() {
				super.create();
				GameScreen.setScreen(new ScreenDmqh());
			}
		}, config);
	}
}
