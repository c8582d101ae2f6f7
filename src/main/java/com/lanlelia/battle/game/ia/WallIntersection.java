/*
 * Holds the wall a traced shot reaches and its hit point.
 */
package com.lanlelia.battle.game.ia;

import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.game.physics.Wall;

public class WallIntersection
{
    public Wall wall;
    public Vector2 intersection = new Vector2();
}
