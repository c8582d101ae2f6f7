/*
 * Holder pairing a player color with an array of pions through getters and setters; setPions
 * stores the array reference it is given rather than copying it.
 */
package com.lanlelia.battle.game;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.chess.game.PlayerColor;

public class SavePlacementBattle {

    public PlayerColor color;
    public Array<PionBattle> pions;

    public PlayerColor getColor() {
        return color;
    }

    public void setColor(PlayerColor color) {
        this.color = color;
    }

    public Array<PionBattle> getPions() {
        return pions;
    }

    public void setPions(Array<PionBattle> pions) {
        this.pions = pions;
    }
}
