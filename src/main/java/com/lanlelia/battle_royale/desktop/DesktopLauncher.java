package com.lanlelia.battle_royale.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.network.PlayerNet;

public class DesktopLauncher {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Napoleon strategy v1.0";
		config.width = 1280;
		config.height = 720;
		// A first argument turns on network play: it becomes the player's name. A second one is the
		// server address (the fixed one by default); the port is 12211.
		if(arg != null && arg.length > 0){
			GDXGameNet.playerNet = new PlayerNet();
			GDXGameNet.playerNet.name = arg[0];
			GDXGameNet.ipServer = arg.length > 1 ? arg[1] : "203.0.113.10";
			GDXGameNet.portServer = 12211;
		}
		// Opens a 1280x720 window running the chess game. TestInterface.main also calls this.
		new LwjglApplication(new ChessGame(), config);
	}
}
