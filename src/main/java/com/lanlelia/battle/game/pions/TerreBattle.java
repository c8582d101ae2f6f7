/*
 * An earth pion: each hit marks the enemy with the earth sword-cut and deals damage for its first
 * hits. A fury set on it fires when it stops and, if it is attacking, knocks back and hurts every
 * enemy in range, and the HUD draws that range while fury is set.
 */
package com.lanlelia.battle.game.pions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.battle.game.physics.Ball;
import com.lanlelia.battle.game.physics.BallPhysics;
import com.lanlelia.battle.game.statemachine.PionState;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Position;
import com.lanlelia.gamelib.Scene2D;

public class TerreBattle extends PionBattle {

	public TerreBattle() {}

	public TerreBattle(PlayerBattle player, PionBattle.Type type) {
		super(player, type);

	}

	@Override
	public void logic(float dt) {
		super.logic(dt);

		// Runs every logic step and points particles at the factory's shared template, replacing
		// the copy set by createPion.
		if (isInFire) {
			particles = PionBattleFactory.particlesFeu;

		} else {
			particles = PionBattleFactory.particlesTerre;

		}

	}

	@Override
	public void onHit(PionBattle ennemy) {
		super.onHit(ennemy);
		
		ennemy.swordCut = PionBattleFactory.swordcutTerre;
		ennemy.swordCut.startAnimation();

		// Damage applies only while nbHit is at most 2; the king takes getDamage(5) and other
		// pions getDamage(25).
		if (nbHit > 2)
			return;

		if (ennemy.type == PionBattle.Type.ROI)
			ennemy.perdVie(getDamage(5));
		else
			ennemy.perdVie(getDamage(25));

	}

	@Override
	public void enableCapacity() {

	}

	@Override
	public void disableCapacity() {

	}

	@Override
	public void fury() {
		super.fury();

		// Outside the ATTACKING state fury does nothing beyond the base behaviour.
		if (state.pionStateEnum == PionStateEnum.ATTACKING) {

			PlayerBattle ennemy = BattleGame.getEnnemy(player);

			for (int i = 0; i < ennemy.pions.size; i++) {
				PionBattle pionEnnemy = ennemy.pions.get(i);
				// Reach is five of this pion's radii plus the enemy's radius: with both radii at
				// 80 that is 480.
				Vector2 vec = BallPhysics.vector(ball, (pionEnnemy.ball));

				// push back every enemy within five radii
				if (vec.len() < ball.radius * 5 + pionEnnemy.ball.radius) {

					// The push is sent as the velocity of a temporary ball placed on this pion, so
					// the normal collision response throws the enemy away; the state is set to hit
					// before the collision.
					vec.scl(1.5f);
					Ball virtualBall = new Ball(this);
					virtualBall.setPosition(getPosition().x, getPosition().y);
					virtualBall.setRadius(ball.radius);
					virtualBall.velocity.set(vec);
					pionEnnemy.setState(pionEnnemy.stateHit);
					BallPhysics.Collide(virtualBall, pionEnnemy.ball);
					// A flat 20, not scaled through getDamage as in onHit.
					pionEnnemy.perdVie(20);
					pionEnnemy.isHit = true;

				}
			}
		}
	}

	@Override
	public void drawHud(Position pos, float size) {
		super.drawHud(pos, size);

		if (isFury) {

			Gdx.gl20.glLineWidth(5);

			Graphics.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

			Graphics.shapeRenderer.setColor(0.7f, 0.6f, 0.25f, 1);
			// Draws only the five-radii part of the fury reach, scaled to screen units.
			Graphics.drawCircle(pos, ball.radius * 5 * Scene2D.RATIO, 0, 360);
			Graphics.shapeRenderer.end();

			// Restores the default width so later line drawing is unaffected.
			Gdx.gl20.glLineWidth(1);
		}

	}

	@Override
	public void onStop() {
		super.onStop();

		// The fury fires once per stop and is then cleared.
		if (isFury) {
			fury();
			isFury = false;
		}

	}

	@Override
	public void setState(PionState newState) {
		super.setState(newState);
	}

	@Override
	public int getValue() {
		return 1;
	}

	@Override
	public int getHierarchy() {
		return 1;
	}

	@Override
	public void onChangeTurn() {
		super.onChangeTurn();

	}

}
