package com.lanlelia.battle.game.physics;

import static org.junit.Assert.*;

import org.junit.Test;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.BattleHeadlessTest;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.screens.BattleScreenGame;

public class CollisionTest extends BattleHeadlessTest {

	/**
	 * Blue's EAU, shot at its king, stops where it meets it and the king moves on (equal masses),
	 * unhurt; red's EAU, shot at the east wall, bounces off it and comes back.
	 */
	@Test
	public void pionsCollideAndBounceOffTheWalls() {
		BattleScreenGame screen = startGame(false);
		PionBattle roi = BattleGame.playerBlue.pions.get(1), eau = BattleGame.playerBlue.pions.get(2);
		shoot(screen, 900, 1656, 810, 1656);
		playShot();
		assertEquals(700, eau.getPosition().x, 10);
		assertTrue(roi.getPosition().x < 500);
		assertEquals(100, roi.getLife());

		eau = BattleGame.playerRed.pions.get(2);
		shoot(screen, 900, 264, 990, 264);
		float maxX = 0;
		for (int i = 0; i < 3000 && BattleScreenGame.isPlaying; i++) {
			game.render();
			maxX = Math.max(maxX, eau.getPosition().x);
		}
		assertEquals(1000, maxX, 0.01f);
		assertTrue(eau.getPosition().x < 800);
	}
}
