/*
 * Defines a pion action whose condition and input both return false, so nothing triggers it here;
 * it targets the pion's moving state and reports the COOLIDE enum value.
 */
package com.lanlelia.battle.game.actions;

import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.game.statemachine.PionAction;
import com.lanlelia.battle.game.statemachine.PionState;

public class MoveAction extends PionAction
{
    @Override public boolean condition() { return false; }
    @Override public boolean input() { return false; }
    @Override public PionState toState() { return pion.stateMoving; }

    @Override public PionBattle.PionActionEnum getEnum() { return PionBattle.PionActionEnum.COOLIDE; }
}
