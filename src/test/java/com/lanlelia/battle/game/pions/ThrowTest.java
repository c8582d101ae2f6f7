package com.lanlelia.battle.game.pions;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.BattleHeadlessTest;
import com.lanlelia.battle.screens.BattleScreenGame;

public class ThrowTest extends BattleHeadlessTest {

	/**
	 * A thrown friend hurts the enemy it hits, twice at most in a shot; a FEU thrown by its king is
	 * in fire and sets the enemy burning (10 at each of its turn changes); a thrown EAU heals the
	 * friend it touches by 10 and puts its fire out; a thrown king hurts nobody.
	 */
	@Test
	public void thrownFriendsDamageEnemiesWaterHealsFireBurns() {
		startGame(false);
		PionBattle roi = BattleGame.playerBlue.pions.get(1), feu = BattleGame.playerBlue.pions.get(0);
		PionBattle redTerre = BattleGame.playerRed.pions.get(4);
		roi.onThrow(feu);
		for (int i = 0; i < 3; i++)
			feu.onCollisionEnnemy(redTerre);
		assertEquals(50, redTerre.getLife());
		assertTrue(redTerre.isBurning);
		BattleScreenGame.changeTurn();
		BattleScreenGame.changeTurn();
		assertEquals(40, redTerre.getLife());

		PionBattle redEau = BattleGame.playerRed.pions.get(2);
		BattleGame.playerRed.pions.get(1).onThrow(redEau);
		redEau.onCollisionAmis(redTerre);
		assertEquals(50, redTerre.getLife());
		assertFalse(redTerre.isBurning);

		PionBattle air = BattleGame.playerBlue.pions.get(3), redAir = BattleGame.playerRed.pions.get(3);
		air.onThrow(roi);
		roi.onCollisionEnnemy(redAir);
		for (int i = 0; i < 10; i++)
			game.render();
		assertEquals(100, redAir.getLife());
	}

	/** A FEU's fury aimed just below east hurts an enemy just above east: it is in the cone. */
	@Test
	public void furyHurtsEnemiesInItsCone() {
		startGame(false);
		FeuBattle feu = (FeuBattle) BattleGame.playerBlue.pions.get(0);
		PionBattle redTerre = BattleGame.playerRed.pions.get(4);
		redTerre.setPosition(feu.getPosition().x + 300, feu.getPosition().y - 10);
		feu.drawFuryAim(new Vector2(300, 10));
		feu.fury();
		assertEquals(75, redTerre.getLife());
	}
}
