package com.lanlelia.battle_royale.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lanlelia.battle.BattleGame;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.network.PlayerNet;

public class DesktopBattleLauncher {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 1280;
		config.height = 720;
		// A first argument turns on network play: it becomes the player's name. A second one is the
		// server address (the fixed one by default); the port is 12211.
		if(arg.length > 0){
			GDXGameNet.playerNet = new PlayerNet();
			GDXGameNet.playerNet.name = arg[0];
			GDXGameNet.ipServer = arg.length > 1 ? arg[1] : "203.0.113.10";
			GDXGameNet.portServer = 12211;
		}
		// Set before BattleGame is created, because its screens load images from this directory.
		BattleGame.KIT_DIRECTORY="kit_battle";
		new LwjglApplication(new BattleGame(), config);
	}
}
