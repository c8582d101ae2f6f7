package com.lanlelia.battle.game.physics;

import static org.junit.Assert.*;

import org.junit.Test;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.BattleHeadlessTest;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.screens.BattleScreenGame;
import com.lanlelia.gamelib.*;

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

	/**
	 * The shared geometry: equal or crossing rectangles overlap, a collision rectangle's centre
	 * follows its width, a point on a segment is on it, a ray meeting the triangle's plane beside
	 * it misses it, a vertical segment has points, the default matrix keeps z and a quarter turn
	 * rotates.
	 */
	@Test
	public void gamelibGeometry() {
		Rectangle r = new Rectangle(0, 10, 10, 10);
		assertTrue(Geometry.hasIntersection(r, new Rectangle(0, 10, 10, 10)));
		assertTrue(Geometry.hasIntersection(r, new Rectangle(4, 20, 2, 30)));
		CollisionRectangle c = new CollisionRectangle(r);
		c.setWidth(30);
		assertEquals(15, c.center.x, 0);
		assertTrue(Geometry.isPointInSegment(new Point(2, 3), new Segment(new Point(1, 1), new Point(4, 7))));
		Point o = new Point(0, 0, 0), x = new Point(1, 0, 0), y = new Point(0, 1, 0);
		assertNull(Geometry.getIntersectRayTriangle(new Ray(new Point(5, 5, 1), new Vector3d(0, 0, -1)), o, x, y));
		assertNotNull(Geometry.getIntersectRayTriangle(new Ray(new Point(0.2f, 0.2f, 1), new Vector3d(0, 0, -1)), o, x, y));
		Point p = new Segment(new Point(2, 0), new Point(2, 10)).getPointAtDistance(4, -1);
		assertEquals(2, p.x, 0);
		assertEquals(6, p.y, 0);
		p = new Point(1, 2, 3);
		p.multiplyWithwMatrix3x3(new Matrix3x3());
		assertEquals(3, p.z, 0);
		Vector2d v = new Vector2d(2, 0).rotateZ((float) Math.PI / 2);
		assertEquals(0, v.x, 1e-6);
		assertEquals(2, v.y, 1e-6);
	}
}
