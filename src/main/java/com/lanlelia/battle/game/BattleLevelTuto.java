/*
 * Describes a tutorial level with a star count and a placement for each side; init empties both
 * BattleGame players' pion lists.
 */
package com.lanlelia.battle.game;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.gamelib.GDXImage;

public class BattleLevelTuto {
	public int level;
	public int nbEtoiles;
	public SavePlacementBattle placementBlue;
	public SavePlacementBattle placementRed;
	/**
	 * Marked transient so serialization skips it; the image is built when an instance is created.
	 */
	public transient GDXImage imageLevel = new GDXImage(BattleGame.KIT_DIRECTORY+"/images/image_level.png");
	
	public void init() {
		initPions();
	}

	public void initPions() {
		BattleGame.playerRed.pions.clear();
		BattleGame.playerBlue.pions.clear();
	}

	public void draw(){
		imageLevel.draw();
	}

}
