/*
 * Pion state that moves a ball each frame. logic lets the pion update itself, turns ball velocity
 * into a frame displacement, tests that displacement against friendly and enemy pions, applies it
 * unless a collision blocks it, and then lets the arena handle wall bounces. Collisions are
 * reported through onCollisionAmis and onCollisionEnnemy, which subclasses override to change how
 * friendly and enemy hits are treated.
 */
package com.lanlelia.battle.game.pions.states;

import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.battle.game.physics.BallPhysics;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.game.statemachine.PionState;

public class StateMoving extends PionState {

	public StateMoving(PionBattle pion, PionBattle.PionStateEnum pionStateEnum) {
		super(pion, pionStateEnum);
	}

	public void init() {
	}

	public void initActions() {
	}

	public void logic(float dt) {
		super.logic(dt);

		pion.move(dt);

		// Displacement for this frame: velocity (100, -50) with dt 0.1 gives dx 10 and dy -5.
		float dx = pion.ball.velocity.x * dt;
		float dy = pion.ball.velocity.y * dt;

		checkMove(dx, dy);
		// The wall check gets the same dx and dy that the collision check used, whether or not the
		// move was applied.
		BattleGame.arena.CheckWallBounce(pion.ball, dx, dy);
	}

	public void checkMove(float dx, float dy) {
		// A FEU pion in fury still fires enemy collision callbacks but ignores friendly pions and
		// always moves; for any other pion, a collision cancels this frame's move.
		if (pion.isFury && pion.type == PionBattle.Type.FEU) {
			checkCollisionPionsEnnemy(dx, dy);
			pion.moveX(dx);
			pion.moveY(dy);
		} else if (!checkCollision(dx, dy)) {
			pion.moveX(dx);
			pion.moveY(dy);
		}
	}

	private void chekAttraction(float dt, float dx, float dy) {
		PionBattle pion2;
		PlayerBattle player = pion.player;
		Vector2 vec = new Vector2();
		float speed = 150;

		for (int i = 0; i < player.pions.size; i++) {
			pion2 = player.pions.get(i);

			if (pion2.type == PionBattle.Type.TERRE && pion.id != pion2.id
					&& BallPhysics.distance(pion.ball, pion2.ball) < pion2.ball.radius * 5) {

				vec.set(pion2.getPosition().x - pion.getPosition().x, pion2.getPosition().y - pion.getPosition().y);
				vec.set(vec.x / vec.len(), vec.y / vec.len());

				pion.ball.addVelocity(vec.x * speed * dt, vec.y * speed * dt);
			}
		}

		PlayerBattle ennemy = BattleGame.getEnnemy(player);

		for (int i = 0; i < ennemy.pions.size; i++) {
			pion2 = ennemy.pions.get(i);

			if (pion2.type == PionBattle.Type.TERRE && BallPhysics.distance(pion.ball, pion2.ball) < pion2.ball.radius * 5) {
				vec.set(pion2.getPosition().x - pion.getPosition().x, pion2.getPosition().y - pion.getPosition().y);
				vec.set(vec.x / vec.len(), vec.y / vec.len());

				pion.ball.addVelocity(vec.x * speed * dt, vec.y * speed * dt);
			}
		}
	}

	public void onCollision(PionBattle pion) {
		this.pion.onCollision(pion);
	}

	/**
	 * Both fall back to the pion's own onCollision here; subclasses override them to treat friends
	 * and enemies differently.
	 */
	public void onCollisionAmis(PionBattle pion) {
		onCollision(pion);
	}

	public void onCollisionEnnemy(PionBattle pion) {
		onCollision(pion);
	}

	public boolean checkCollision(float dx, float dy) {
		// Both scans run even if the first one finds a hit, so a friendly and an enemy callback
		// can fire in the same frame.
		boolean hasCollisionAmis = checkCollisionPionsAmis(dx, dy);
		boolean hasCollisionEnnemis = checkCollisionPionsEnnemy(dx, dy);

		if (hasCollisionAmis || hasCollisionEnnemis)
			return true;
		return false;
	}

	public boolean checkCollisionPionsAmis(float dx, float dy) {
		PionBattle pion2;
		PlayerBattle player = pion.player;

		// The scan stops at the first friendly pion the displacement would touch and skips the
		// pion itself by id, so at most one friendly callback fires per frame.
		for (int i = 0; i < player.pions.size; i++) {
			pion2 = player.pions.get(i);
			if (pion.id != pion2.id) {
				if (BallPhysics.isCollision(pion.ball, pion2.ball, dx, dy)) {
					onCollisionAmis(pion2);
					return true;
				}
			}
		}
		return false;
	}

	public boolean checkCollisionPionsEnnemy(float dx, float dy) {
		PionBattle pion2;
		PlayerBattle ennemy = BattleGame.getEnnemy(pion.player);

		// Enemy pions are not filtered by id, and the first collision ends the scan.
		for (int i = 0; i < ennemy.pions.size; i++) {
			pion2 = ennemy.pions.get(i);
			if (BallPhysics.isCollision(pion.ball, pion2.ball, dx, dy)) {
				onCollisionEnnemy(pion2);
				return true;
			}
		}

		return false;
	}
}
