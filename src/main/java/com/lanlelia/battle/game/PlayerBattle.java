/*
 * Holds one side's battle state: its color, its pion list with a designated roi, capture and gold
 * counters, placement and pass flags, option values read through OptionsPlayer, and two state
 * objects built around this player. The color constructor creates the arrays, options and states,
 * while the no-argument one leaves every field at its default. logic and the two HUD methods walk
 * pions in list order on each call. reset, also reached through init, returns counters and flags
 * to their starting values.
 */
package com.lanlelia.battle.game;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.game.states.StatePlaying;
import com.lanlelia.battle.game.states.StateWaitForPlay;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.game.rules.OptionsPlayer;
import com.lanlelia.gamelib.GDXImageRegion;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Position;
import com.lanlelia.gamelib.Scene2D;

public class PlayerBattle {

    public PlayerColor color;
    public PionBattle roi;
    public Array<PionBattle> pions;
    public Array<PionBattle> pionsPris;
    public int nbRoiPris;
    public int nbPionPris;
    public int nbGolds;
    public boolean hasFinishedPlacing;
    public OptionsPlayer optionsPlayer;
    /**
     * Private, so within this class it changes only through pass, changeTurn and reset.
     */
    private int nbPass;
    public boolean canPass;
    public boolean isUsingCombo;
    public StateWaitForPlay stateWaitForPlay;
    public StatePlaying statePlaying;
    public boolean lifeDisplayCircle;

    public GDXImageRegion imageFond;


    public enum PlayerActionEnum {
        ATTACK,

    }

    public enum PlayerStateEnum {
        PLAYING,
        WAITING_FOR_PLAY,

    }


    public PlayerBattle() {

    }

    public PlayerBattle(PlayerColor color) {
        this.color = color;
        pions = new Array<PionBattle>();
        pionsPris = new Array<PionBattle>();

        optionsPlayer = new OptionsPlayer();

        // Each state receives this player and the enum value matching it.
        stateWaitForPlay = new StateWaitForPlay(this, PlayerStateEnum.WAITING_FOR_PLAY);
        statePlaying = new StatePlaying(this, PlayerStateEnum.PLAYING);
    }

    public void init() {
        reset();
    }

    /**
     * Copies only the color, the two capture counters and the placement flag; pion lists, golds,
     * options and pass state stay as they were.
     */
    public void copyFrom(PlayerBattle player) {
        this.color = player.color;
        this.nbRoiPris = player.nbRoiPris;
        this.nbPionPris = player.nbPionPris;
        this.hasFinishedPlacing = player.hasFinishedPlacing;
    }

    public PlayerColor getColor() {
        return this.color;
    }

    public void setColor(PlayerColor color) {
        this.color = color;
    }

    public void addPion(PionBattle pion) {
        // The id is the list size before adding, so pions added in order get 0, 1, 2, and getPion
        // finds them by that number.
        pion.id = pions.size; //auto increment
        pions.add(pion);
    }

    public boolean hasFinishedPlacing() {
        return hasFinishedPlacing;
    }

    public void changeTurn() {
        nbPass = 0;
    }

    /**
     * An empty pion list yields true, since no pion breaks the loop.
     */
    public boolean isAllPionStun() {
        boolean isAllstun = true;
        for (PionBattle pion : pions) {
            if (!pion.isStun) {
                isAllstun = false;
                break;
            }
        }
        return isAllstun;
    }

    /**
     * The second pass sets canPass to false. changeTurn clears the count but not canPass, and in
     * this class only reset sets it back to true, so two passes followed by changeTurn still leave
     * passing off.
     */
    public void pass() {
        nbPass++;
        if (nbPass == 2) {
            canPass = false;
        }
    }

    public int nbJokersMax() {
        return optionsPlayer.nbJokersMax.value;
    }

    public int nbRoisAPrendre() {
        return optionsPlayer.nbRoisAPrendre.value;
    }

    public int nbPionsAPrendre() {
        return optionsPlayer.nbPionsAPrendre.value;
    }

    public int nbOeufsRemplisMax() {
        return optionsPlayer.nbOeufsRemplisMax.value;
    }

    public int nbJokersEclosion() {
        return optionsPlayer.nbJokersEclosion.value;
    }

    public int nbJokersBoussole() {
        return optionsPlayer.nbJokersBoussole.value;
    }

    public boolean canChangeBoussole() {
        return optionsPlayer.canChangeBoussole.value;
    }

    public boolean canChangeBoussoleOpponent() {
        return optionsPlayer.canChangeBoussoleOpponent.value;
    }


    public void reset() {
        nbRoiPris = 0;
        nbPionPris = 0;
        nbGolds = 0;
        lifeDisplayCircle = true;
        hasFinishedPlacing = false;
        nbPass = 0;
        canPass = true;
        isUsingCombo = false;
    }


    /**
     * Forwards the frame delta to each pion's current state object.
     */
    public void logic(float dt) {
        for (int i = 0; i < pions.size; i++) {
            PionBattle pion = pions.get(i);
            pion.state.logic(dt);
        }

    }

    public void drawHudBack() {
        for (int i = 0; i < pions.size; i++) {
            PionBattle pion = pions.get(i);
            if (pion.isVisible()) {
                Position pos = pion.getPositionScale();

                pos.x += Graphics.decalageX;
                // The radius is the ball radius plus 2, scaled by Scene2D.RATIO; a radius of 30
                // with a ratio of 0.5 gives 16.
                float r =  (pion.ball.radius+2)*Scene2D.RATIO;
                pion.drawLife(pos,r);
            }
        }
    }

    /**
     * Uses the same position and radius as drawHudBack but calls drawHud instead of drawLife; both
     * skip invisible pions.
     */
    public void drawHudFront() {
        for (int i = 0; i < pions.size; i++) {
            PionBattle pion = pions.get(i);
            if (pion.isVisible()) {

                Position pos = pion.getPositionScale();

                pos.x += Graphics.decalageX;
                float r =  (pion.ball.radius+2)*Scene2D.RATIO;

                pion.drawHud(pos,r);
            }
        }
    }


    @Override
    public String toString() {
        // Concatenating with an empty string turns a null color into "null" instead of throwing.
        return "" + color;
    }

    /**
     * Linear search by the id assigned in addPion; returns the first match, or null when no pion
     * has that id.
     */
    public PionBattle getPion(int id) {
        for(PionBattle pion : pions) {
            if(pion.id == id) return pion;
        }
        return null;
    }


}
