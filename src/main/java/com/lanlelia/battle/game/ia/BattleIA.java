/*
 * Chooses and launches the computer player's shot. playIA scores every way one IA pion can strike
 * another IA pion into a human pion, turns one candidate into a direction with calculateCoup and
 * passes it to the screen's attack. Whether a path is clear comes from hasObstacle, which tests a
 * ball-wide strip between two pions against the other pions on both sides. Everything is static:
 * IAPlayer and HumanPlayer must be assigned, and a BattleIA constructed, before any static helper
 * runs, because the constructor creates the scratch arrays and three of the comparators.
 * getReflections, getWallIntersection and drawSegments trace and draw a path that bounces off the
 * arena walls.
 */
package com.lanlelia.battle.game.ia;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.collision.Segment;
import com.badlogic.gdx.utils.Array;
import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.Arena;
import com.lanlelia.battle.game.Coup;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.battle.game.physics.Wall;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.screens.BattleGameScreen;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BattleIA {

    public static PlayerBattle IAPlayer;
    public static PlayerBattle HumanPlayer;

    public int max_depth = 5;

    /**
     * Null until the constructor runs; sorts by ascending life, computed by subtracting the two
     * ints.
     */
    public static Comparator<PionBattle> lifeComparator;
    /**
     * Sorts by descending value, so index 0 is the highest-valued pion.
     */
    public static Comparator<PionBattle> powerComparator;
    /**
     * Sorts coups by descending value, so index 0 is the best-scored coup.
     */
    public static Comparator<Coup> coupComparator;

    /**
     * Scratch lists shared by all helpers; each helper clears or refills them before use, so
     * nothing carries over between calls.
     */
    private static Array<PionBattle> pions;
    private static Array<PionBattle> pionsnotStun;

    public static Vector2 position_start_1;
    public static Vector2 position_start_2;
    public static Vector2 position_end_1;
    public static Vector2 position_end_2;

    public static Segment[] segments;


    /**
     * Creates the shared scratch arrays and the comparators that the static helpers read; building
     * another instance replaces them for every caller.
     */
    public BattleIA()
    {
        pions = new Array<PionBattle>();
        pionsnotStun = new Array<PionBattle>();
        lifeComparator = new Comparator<PionBattle>()
        {
            @Override
            public int compare(PionBattle pion1, PionBattle pion2)
            {
                return pion1.getLife() - pion2.getLife();
            }
        };
        powerComparator = new Comparator<PionBattle>()
        {
            @Override
            public int compare(PionBattle pion1, PionBattle pion2)
            {
                return pion2.getValue() - pion1.getValue();
            }
        };
        coupComparator = new Comparator<Coup>()
        {
            @Override
            public int compare(Coup coup1, Coup coup2)
            {
                return coup2.getValue() - coup1.getValue();
            }
        };
    }

    /**
     * Refills pionsnotStun with the IA pions whose isStun is false, in their order in
     * IAPlayer.pions; later sorts reorder it in place.
     */
    private static void setPionsNotStun()
    {
        pionsnotStun.clear();
        for (int i = 0; i < IAPlayer.pions.size; i++)
        {
            PionBattle pion = IAPlayer.pions.get(i);

            if (pion.isStun == false)
            {
                pionsnotStun.add(pion);
            }
        }
    }

    /**
     * Precondition: at least one IA pion must be unstunned, since element 0 of the sorted list is
     * returned.
     */
    private static PionBattle getPionLePlusPuissant()
    {
        setPionsNotStun();
        pionsnotStun.sort(powerComparator);
        return pionsnotStun.get(0);
    }

    /**
     * Against FEU it returns the first unstunned EAU pion with a clear path, against EAU the first
     * AIR, against AIR the first FEU. Failing that, it returns the highest-valued unstunned pion
     * with a clear path.
     */
    private static PionBattle getPionLePlusPuissantPourTuer(PionBattle ennemy)
    {
        pions.clear();
        setPionsNotStun();

        // Détermine le type efficace contre le type du pion ennemi
        switch (ennemy.type)
        {
            case FEU:
                for (int i = 0; i < pionsnotStun.size; i++)
                {
                    PionBattle pion = pionsnotStun.get(i);

                    if (pion.type == PionBattle.Type.EAU && !hasObstacle(pion, ennemy))
                        return pion;
                }
                break;

            case EAU:
                for (int i = 0; i < pionsnotStun.size; i++)
                {
                    PionBattle pion = pionsnotStun.get(i);

                    if (pion.type == PionBattle.Type.AIR && !hasObstacle(pion, ennemy))
                        return pion;
                }
                break;

            case AIR:
                for (int i = 0; i < pionsnotStun.size; i++)
                {
                    PionBattle pion = pionsnotStun.get(i);

                    if (pion.type == PionBattle.Type.FEU && !hasObstacle(pion, ennemy))
                        return pion;
                }
                break;

            default:
                break;
        }

        for (int i = 0; i < pionsnotStun.size; i++)
        {
            PionBattle pion = pionsnotStun.get(i);

            if (!hasObstacle(pion, ennemy))
            {
                pions.add(pion);
            }
        }
        pions.sort(powerComparator);

        if (pions.size > 0)
        {
            return pions.get(0);
        }

        // Last fallback ignores both stun and obstacles and picks any IA pion; the IA side must
        // not be empty.
        int r = MathUtils.random(0, IAPlayer.pions.size - 1);
        return IAPlayer.pions.get(r);
    }

    /**
     * Copies the human pions and returns the one with the least life; the human side must not be
     * empty.
     */
    private static PionBattle getEnnemyLePlusFaible()
    {
        pions.clear();

        for (PionBattle pion : HumanPlayer.pions)
        {
            pions.add(pion);
        }

        pions.sort(lifeComparator);
        return pions.get(0);
    }

    /**
     * A type advantage (FEU over AIR, AIR over EAU, EAU over FEU) scores 10, plus 5 when the
     * target is unstunned and has a clear path to the IA king. Without the advantage, the score is
     * pionIA's own value and the king bonus is dropped. Example: an EAU attacker on an unstunned
     * FEU target that can reach the king scores 10 + 5 = 15.
     */
    private static int getCoupValue(PionBattle pionIA, PionBattle pion)
    {
        boolean isKingIndanger = false;

        // Détermine si le coup met en danger le Roi
        if (!pion.isStun && !hasObstacle(IAPlayer.roi, pion))
        {
            isKingIndanger = true;
        }

        int kingBonus = 0;
        if (isKingIndanger)
            kingBonus = 5;

        if (pionIA.type == PionBattle.Type.FEU)
        {
            if (pion.type == PionBattle.Type.AIR)
            {
                return 10 + kingBonus;
            }
        } else if (pionIA.type == PionBattle.Type.AIR)
        {
            if (pion.type == PionBattle.Type.EAU)
            {
                return 10 + kingBonus;
            }
        } else if (pionIA.type == PionBattle.Type.EAU)
        {
            if (pion.type == PionBattle.Type.FEU)
            {
                return 10 + kingBonus;
            }
        }
        return pionIA.getValue();
    }

    /**
     * Scores every pair of an unstunned IA pion and a human pion: a clear path is scored by
     * getCoupValue and a blocked one gets 0. After the descending sort the first coup is returned.
     * Only when no pair exists, because there are no unstunned IA pions or no human pions, does it
     * fall back to coupRandom.
     */
    private static Coup getMeilleurCoup()
    {
        // Retourne le meilleur coup à faire de l'IA en se basant sur la matrice des forces et faiblesses entre les types de pions

        Array<Coup> coups = new Array<Coup>();
        setPionsNotStun();

        for (int i = 0; i < pionsnotStun.size; i++)
        {
            PionBattle pionIA = pionsnotStun.get(i);

            for (int j = 0; j < HumanPlayer.pions.size; j++)
            {
                PionBattle pion = HumanPlayer.pions.get(j);

                if (!hasObstacle(pionIA, pion))
                {
                    int value = getCoupValue(pionIA, pion);
                    coups.add(new Coup(pionIA, pion, value));
                }
                else
                {
                    coups.add(new Coup(pionIA, pion, 0));
                }
            }
        }

        if (coups.size > 0)
        {
            if (coups.size == 1)
                return coups.get(0);

            coups.sort(coupComparator);
            return coups.get(0);
        }

        // Aucun coup trouvé, alors un coup au hasard
        return coupRandom();
    }

    /**
     * Gives the direction in which pionIA must be shot so that, on hitting pionAttack, it sends
     * pionAttack toward pionAimed. vecAim runs from pionIA to pionAttack, vecAttack from
     * pionAttack to pionAimed, and angle is the signed angle between them, in degrees from -180 to
     * 180. The returned vector keeps vecAim's length, which is the distance between the two pions.
     */
    private static Coup calculateCoup(PionBattle pionIA, PionBattle pionAttack, PionBattle pionAimed)
    {
        Vector2 vecAttack = new Vector2();
        vecAttack.set(pionAimed.getPosition().x - pionAttack.getPosition().x, pionAimed.getPosition().y - pionAttack.getPosition().y);

        Vector2 vecAim = new Vector2();
        vecAim.set(pionAttack.getPosition().x - pionIA.getPosition().x, pionAttack.getPosition().y - pionIA.getPosition().y);

        float angle = vecAttack.angle(vecAim);

        // limit(1) caps the length at 1 before scaling, so the offset equals the sum of the radii
        // whenever the pions are at least 1 apart. The result is a point beside pionAttack,
        // perpendicular to the aim line, taken relative to pionIA; aiming there would just graze
        // pionAttack.
        Vector2 vecAim2 = new Vector2(vecAim);
        vecAim2.limit(1);
        vecAim2.rotate(-90);
        vecAim2.scl(pionAttack.ball.radius + pionIA.ball.radius);
        vecAim2.set(pionAttack.getPosition().x + vecAim2.x, pionAttack.getPosition().y + vecAim2.y);
        vecAim2.set(vecAim2.x - pionIA.getPosition().x, vecAim2.y - pionIA.getPosition().y);


        // Widest turn away from the centre line that still touches pionAttack.
        float angleAmpli = Math.abs(vecAim2.angle(vecAim));

        // The turn grows linearly with the cut angle, and its sign follows angle: 0 aims at
        // pionAttack's centre and ±90 gives the full graze. Example: angle 45 and angleAmpli 8
        // rotate vecAim by 8 * 0.5 = 4 degrees.
        vecAim.rotate(angleAmpli * (angle / 90f));

        return new Coup(pionIA, vecAim, 0);
    }

    /**
     * Pairs a random unstunned IA pion with a random human pion at value 0; both lists must be
     * non-empty for the index ranges to be valid.
     */
    private static Coup coupRandom()
    {
        setPionsNotStun();

        int rIA = MathUtils.random(0, pionsnotStun.size - 1);
        PionBattle pionIA = pionsnotStun.get(rIA);
        int r = MathUtils.random(0, HumanPlayer.pions.size - 1);
        PionBattle pion = HumanPlayer.pions.get(r);
        return new Coup(pionIA, pion, 0);
    }

    /**
     * Uses the ball's position for the shooter but the pion's own position for the target.
     */
    private static Vector2 findTrajectoire(Wall wall, PionBattle pion1, PionBattle pion2)
    {
        return findTrajectoire(wall, pion1.ball.getPosition(), pion1.ball.radius, pion2.getPosition());
    }

    /**
     * Returns the shot vector from position1 that bounces off one wall and reaches position2,
     * treating the bounce as a mirror. The hit point on the reflection line splits the gap along
     * the wall in the same ratio as the two points' distances from that line, d1 and d2, so it
     * lies h = H / (1 + d2/d1) from position1. Example: d1 = 4, d2 = 12 and H = 8 give e = 3 and h
     * = 2.
     */
    private static Vector2 findTrajectoire(Wall wall, Position position1, float radius, Position position2)
    {
        float IX = 0, IY = 0;
        Vector2 result = new Vector2();

        if (wall == Wall.NORTH)
        {
            // The reflection line is the wall's edge coordinate shifted by the ball radius.
            IY = BattleGame.arena.Top - radius;

            // If position1 lies on the line, this divides by zero; the float result is infinite
            // and h becomes 0.
            float e = Math.abs(position2.y - IY) / Math.abs(position1.y - IY);
            float H = Math.abs(position1.x - position2.x);
            float h = H / (1f + e);
            result.y = IY - position1.y;

            // The along-wall component takes its sign from the direction of position2 relative to
            // position1.
            if (position1.x > position2.x)
            {
                result.x = -h;
            }
            else
            {
                result.x = h;
            }
        }

        else if (wall == Wall.EAST)
        {
            IX = BattleGame.arena.Left + BattleGame.arena.Width + radius;


            float e = Math.abs(position2.x - IX) / Math.abs(position1.x - IX);
            float H = Math.abs(position1.y - position2.y);
            float h = H / (1f + e);
            result.x = IX - position1.x;

            if (position1.y > position2.y)
            {
                result.y = -h;
            }
            else
            {
                result.y = h;
            }
        }

        else if (wall == Wall.SOUTH)
        {
            IY = BattleGame.arena.Top + BattleGame.arena.Height - radius;


            float e = Math.abs(position2.y - IY) / Math.abs(position1.y - IY);
            float H = Math.abs(position1.x - position2.x);
            float h = H / (1f + e);
            result.y = IY - position1.y;

            if (position1.x > position2.x)
            {
                result.x = -h;
            }
            else
            {
                result.x = h;
            }
        }

        else if (wall == Wall.WEST)
        {
            IX = BattleGame.arena.Left + radius;


            float e = Math.abs(position2.x - IX) / Math.abs(position1.x - IX);
            float H = Math.abs(position1.y - position2.y);
            float h = H / (1f + e);
            result.x = IX - position1.x;

            if (position1.y > position2.y)
            {
                result.y = -h;
            }
            else
            {
                result.y = h;
            }
        }

        // The vector is scaled by 10 before it is returned. If wall matches none of the four
        // branches, the result stays zero.
        result.x *= 10;
        result.y *= 10;
        return result;
    }






    /**
     * True when a pion blocks the strip pionIA sweeps on its way to pion. The two edges of the
     * strip run along the centre line, each offset by the ball radius at its end. pionIA and pion
     * are both skipped among IA pions (pion is one when it is a friend), and pion among human
     * pions. Overwrites the four public position fields.
     */
    public static boolean hasObstacle(PionBattle pionIA, PionBattle pion)
    {
        // Centre line from pionIA to pion. Each copy is cut to the radius of its end's ball and
        // turned a quarter turn either way, giving the side offsets at both ends. limit only
        // shortens, so pions closer than a radius get shorter offsets.
        Vector2 seg = new Vector2(pion.getPosition().x - pionIA.getPosition().x,
                pion.getPosition().y - pionIA.getPosition().y);

        Vector2 seg_left_start = new Vector2(seg.x, seg.y);
        Vector2 seg_right_start = new Vector2(seg.x, seg.y);
        Vector2 seg_left_end = new Vector2(seg.x, seg.y);
        Vector2 seg_right_end = new Vector2(seg.x, seg.y);

        seg_left_start.limit(pionIA.ball.radius);
        seg_left_start.rotate90(1);

        seg_right_start.limit(pionIA.ball.radius);
        seg_right_start.rotate90(-1);

        seg_left_end.limit(pion.ball.radius);
        seg_left_end.rotate90(1);

        seg_right_end.limit(pion.ball.radius);
        seg_right_end.rotate90(-1);

        position_start_1 = new Vector2(pionIA.getPosition().x + seg_left_start.x, pionIA.getPosition().y + seg_left_start.y);
        position_start_2 = new Vector2(pionIA.getPosition().x + seg_right_start.x, pionIA.getPosition().y + seg_right_start.y);
        position_end_1 = new Vector2(pion.getPosition().x + seg_left_end.x, pion.getPosition().y + seg_left_end.y);
        position_end_2 = new Vector2(pion.getPosition().x + seg_right_end.x, pion.getPosition().y + seg_right_end.y);

        Vector2 center = new Vector2();

        for (PionBattle p : IAPlayer.pions)
        {
            if (pionIA != p && pion != p)
            {
                center.set(p.getPosition().x, p.getPosition().y);

                // intersectSegmentCircle takes the squared radius, which is why the radius is
                // multiplied by itself.
                if (Intersector.intersectSegmentCircle(position_start_1, position_end_1, center, p.ball.radius * p.ball.radius)
                        || Intersector.intersectSegmentCircle(position_start_2, position_end_2, center, p.ball.radius * p.ball.radius))
                {
                    return true;
                }
            }
        }

        for (PionBattle p : HumanPlayer.pions)
        {
            if (pion != p)
            {
                center.set(p.getPosition().x, p.getPosition().y);

                if (Intersector.intersectSegmentCircle(position_start_1, position_end_1, center, p.ball.radius * p.ball.radius)
                        || Intersector.intersectSegmentCircle(position_start_2, position_end_2, center, p.ball.radius * p.ball.radius))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Traces up to n straight legs from the attacker's position. Each leg runs to the wall its
     * direction reaches, then the component across that wall flips and the next leg starts at the
     * hit point. vec is changed in place, so the caller's vector ends as the last reflected
     * direction. Tracing stops after the first leg that touches a pion other than the attacker;
     * that leg is kept and the later slots stay null.
     */
    public static Segment[] getReflections(PionBattle attacker, Vector2 vec, int n, float radius)
    {
        Vector2 pos = new Vector2(attacker.getPosition().x, attacker.getPosition().y);
        // This local array hides the static segments field, which this method leaves unchanged.
        Segment[] segments = new Segment[n];

        for (int i = 0; i < n; i++)
        {
            WallIntersection wallIntersection = getWallIntersection(BattleGame.arena, pos, vec, radius);
            // When no wall is found, pos and vec stay as they are, so every later pass also finds
            // none and its slot stays null.
            if (wallIntersection != null)
            {
                segments[i] = new Segment(pos.x, pos.y, 0, wallIntersection.intersection.x, wallIntersection.intersection.y, 0);

                pos.set(wallIntersection.intersection.x, wallIntersection.intersection.y);

                if (wallIntersection.wall == Wall.NORTH || wallIntersection.wall == Wall.SOUTH)
                {
                    vec.y *= -1;
                }
                else if (wallIntersection.wall == Wall.EAST || wallIntersection.wall == Wall.WEST)
                {
                    vec.x *= -1;
                }

                if (hasObstacle(attacker,segments[i]))
                {
                    return segments;
                }
            }
        }

        return segments;
    }

    /**
     * True when the segment crosses the circle of any pion other than attacker, on either side,
     * the aimed pion included. The segment's ends are Vector3, so they are copied into Vector2 for
     * the 2D test.
     */
    private static boolean hasObstacle(PionBattle attacker, Segment segment)
    {
        Vector2 center = new Vector2();
        Vector2 segment_start = new Vector2();
        Vector2 segment_end = new Vector2();

        // Vérifie les Pions de l'IA
        for (PionBattle pionBattle : IAPlayer.pions)
        {
            if (pionBattle != attacker)
            {
                center.set(pionBattle.getPosition().x, pionBattle.getPosition().y);
                segment_start.set(segment.a.x, segment.a.y);
                segment_end.set(segment.b.x, segment.b.y);

                if (Intersector.intersectSegmentCircle(segment_start, segment_end, center, pionBattle.ball.radius * pionBattle.ball.radius))
                {
                    return true;
                }
            }
        }

        // Vérifie les Pions ennemis
        for (PionBattle pionBattle : HumanPlayer.pions)
        {
            if (pionBattle != attacker)
            {
                center.set(pionBattle.getPosition().x, pionBattle.getPosition().y);
                segment_start.set(segment.a.x, segment.a.y);
                segment_end.set(segment.b.x, segment.b.y);

                if (Intersector.intersectSegmentCircle(segment_start, segment_end, center, pionBattle.ball.radius * pionBattle.ball.radius))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Picks the wall by stepping from position by vec, up to 1000 times, until a point leaves the
     * arena through one side while still within bounds on the other axis; smaller y is north. The
     * exact point is where the infinite line through position along vec meets that wall's segment
     * as set for this radius. Returns null for a zero vec, for steps too short to leave within
     * 1000 moves, or for a step that lands past a corner, outside on both axes, since later steps
     * only move further out.
     */
    private static WallIntersection getWallIntersection(Arena arena, Vector2 position, Vector2 vec, float radius)
    {
        arena.setSegments(radius);

        WallIntersection wallIntersection = new WallIntersection();
        Segment segment = null;
        Vector2 pos = new Vector2(position);
        Vector2 step = new Vector2(vec);

        // Intersection avec l'un des murs
        for (int i = 0; i < 1000; i++)
        {
            pos.x += step.x;
            pos.y += step.y;

            if (pos.y < arena.Top && pos.x > arena.Left && pos.x < arena.Left + arena.Width)
            {
                segment = arena.north;
                wallIntersection.wall = Wall.NORTH;
                break;
            }

            else if (pos.y > arena.Top + arena.Height && pos.x > arena.Left && pos.x < arena.Left + arena.Width)
            {
                segment = arena.south;
                wallIntersection.wall = Wall.SOUTH;
                break;
            }

            else if (pos.x < arena.Left && pos.y > arena.Top && pos.y < arena.Top + arena.Height)
            {
                segment = arena.west;
                wallIntersection.wall = Wall.WEST;
                break;
            }

            else if (pos.x > arena.Left + arena.Width && pos.y > arena.Top && pos.y < arena.Top + arena.Height)
            {
                segment = arena.east;
                wallIntersection.wall = Wall.EAST;
                break;
            }
        }

        Vector2 intersection = new Vector2();

        if (segment != null)
        {
            // The line's second point is position + vec, so only vec's direction matters here, not
            // its length.
            Intersector.intersectLines(position, new Vector2(position.x + vec.x, position.y + vec.y),
                    new Vector2(segment.a.x,
                            segment.a.y),
                    new Vector2(segment.b.x,
                            segment.b.y),
                    intersection);

            wallIntersection.intersection.set(intersection);
            return wallIntersection;
        }
        return null;
    }

    /**
     * Draws each non-null segment as a white line, mapping both ends through the Graphics scale
     * helpers, with decalageX shifting x only; a null array draws nothing.
     */
    public static void drawSegments(Segment[] segments)
    {
        Graphics.shapeRenderer.setColor(1, 1, 1, 1.0f);

        // Dessine les segments de réflexion du Pion tenu par l'utilisateur
        if (segments != null)
        {
            for (Segment s : segments)
            {
                if (s != null)
                {
                    float startX_1 = Graphics.decalageX + Graphics.getPositionScaleX(s.a.x);
                    float startY_1 = Graphics.getPositionScaleY(s.a.y);
                    float endX_1 = Graphics.decalageX + Graphics.getPositionScaleX(s.b.x);
                    float endY_1 = Graphics.getPositionScaleY(s.b.y);

                    Graphics.shapeRenderer.line(startX_1, startY_1, endX_1, endY_1);
                }
            }
        }

    }

    /**
     * Orders triplets by ascending value, computed by subtracting the two ints.
     */
    public static Comparator<Triplet> tripletComparator = new Comparator<Triplet>()
    {
        @Override
        public int compare(Triplet triplet1, Triplet triplet2)
        {
            return triplet1.value - triplet2.value;
        }
    };

    /**
     * One candidate shot: thrower is shot into thrown so that thrown flies at aim, and value is
     * the shot's score.
     */
    public static class Triplet
    {
        public PionBattle thrower;
        public PionBattle thrown;
        public PionBattle aim;

        public int value;

        public Triplet(PionBattle thrower, PionBattle thrown, PionBattle aim, int value)
        {
            this.thrower = thrower;
            this.thrown = thrown;
            this.aim = aim;

            this.value = value;
        }
    }

    /**
     * Collects every triplet in which one IA pion has a clear path to a different IA pion and that
     * one has a clear path to a human pion; stunned pions are included. A triplet scores 10 when
     * thrown has the type advantage over aim, otherwise aim's value. With no triplet, coupRandom
     * supplies the shot instead.
     */
    public static void playIA()
    {
        Coup coup = null;

        ArrayList<Triplet> list = new ArrayList<Triplet>();

        // Tous les cas de simulation
        for (int i = 0; i < IAPlayer.pions.size; i++)
        {
            PionBattle thrower = IAPlayer.pions.get(i);

            for (int j = 0; j < IAPlayer.pions.size; j++)
            {
                PionBattle thrown = IAPlayer.pions.get(j);

                if (thrown != thrower && !hasObstacle(thrower, thrown))
                {
                    for (int k = 0; k < HumanPlayer.pions.size; k++)
                    {
                        PionBattle ennemy = HumanPlayer.pions.get(k);

                        // Pas d'obstacle
                        if (!hasObstacle(thrown, ennemy))
                        {
                            int value = 0;

                            // Détermine les cas de force du type du projectile
                            if (thrown.type == PionBattle.Type.FEU && ennemy.type == PionBattle.Type.AIR)
                            {
                                value = 10;
                            }
                            else if (thrown.type == PionBattle.Type.AIR && ennemy.type == PionBattle.Type.EAU)
                            {
                                value = 10;
                            }
                            else if (thrown.type == PionBattle.Type.EAU && ennemy.type == PionBattle.Type.FEU)
                            {
                                value = 10;
                            }
                            else
                            {
                                // Value basé sur la valeur du pion ennemi
                                value = ennemy.getValue();
                            }

                            list.add(new Triplet(thrower, thrown, ennemy, value));
                        }
                    }
                }
            }
        }

        Collections.sort(list, tripletComparator);

        if (list.size() > 0)
        {
            // The index is drawn uniformly over the whole list, so every candidate is equally
            // likely whatever its value or its place after the sort.
            int r = MathUtils.random(0, list.size() - 1);
            Triplet triplet = list.get(r);
            coup = calculateCoup(triplet.thrower, triplet.thrown, triplet.aim);
        }

        if (coup == null)
        {
            // Coup aléatoire
            coup = coupRandom();
        }

        // coup.pion is the IA pion being shot; it is flagged before the screen's attack receives
        // it and the aim.
        coup.pion.isThrower = true;
        BattleGameScreen.screenTutorialLiveScreenGame.attack(coup.pion, coup.aim);
    }
}
