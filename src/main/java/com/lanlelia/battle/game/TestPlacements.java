/*
 * Builds fixed test layouts by creating pions through PionBattleFactory directly on the static
 * BattleGame.playerRed and playerBlue. Every placement follows the same steps: create a pion for a
 * player and type, set its initial position, then add it to that player so it receives the next
 * id. The player's roi is assigned last. Nothing is cleared first, so calling a method twice
 * appends a second set whose ids continue from the current list size. Where both sides are laid
 * out, each blue x is 1920 minus the matching red x, so 264 pairs with 1656 and 464 with 1456,
 * while y values match.
 */
package com.lanlelia.battle.game;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.game.pions.PionBattleFactory;
import com.lanlelia.gamelib.Graphics;

public class TestPlacements {

    /**
     * Blue only: a ROI at (1656,540) and an AIR 200 less in x, so on an empty list they get ids 0
     * and 1.
     */
    public static void initTestMove() {

        PionBattle pion;
        PionBattle roi;

        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.ROI); //Roi
        Graphics.setInitialPosition(pion, 1656,540);
        BattleGame.playerBlue.addPion(pion);
        // The local keeps the ROI pion because pion is reused for the next creation; roi is
        // assigned only after all pions are added.
        roi = pion;

        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.AIR);
        Graphics.setInitialPosition(pion, 1456,540);
        BattleGame.playerBlue.addPion(pion);
        BattleGame.playerBlue.roi = roi;

    }

    /**
     * Red gets a ROI and a TERRE 200 further in x. Blue gets only a ROI at the mirrored x, and
     * since it is the last pion created, its roi is assigned straight from pion.
     */
    public static void initTestIncidence() {

        PionBattle pion;
        PionBattle roi;

        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.ROI); //Roi
        Graphics.setInitialPosition(pion, 264,540);
        BattleGame.playerRed.addPion(pion);
        roi = pion;
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 464,540);
        BattleGame.playerRed.addPion(pion);
        BattleGame.playerRed.roi = roi;

        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.ROI); //Roi
        Graphics.setInitialPosition(pion, 1656,540);
        BattleGame.playerBlue.addPion(pion);
        BattleGame.playerBlue.roi = pion;
    }


    /**
     * Same red side as initTestIncidence, with an AIR added to blue at the position mirroring the
     * red TERRE, so each side has two pions.
     */
    public static void initTestRoi() {

        PionBattle pion;
        PionBattle roi;

        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.ROI); //Roi
        Graphics.setInitialPosition(pion, 264,540);
        BattleGame.playerRed.addPion(pion);
        roi = pion;
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 464,540);
        BattleGame.playerRed.addPion(pion);
        BattleGame.playerRed.roi = roi;

        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.ROI); //Roi
        Graphics.setInitialPosition(pion, 1656,540);
        BattleGame.playerBlue.addPion(pion);
        roi = pion;
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.AIR);
        Graphics.setInitialPosition(pion, 1456,540);
        BattleGame.playerBlue.addPion(pion);
        BattleGame.playerBlue.roi = roi;

    }


    /**
     * Adds a single ROI to blue and does not assign playerBlue.roi, which keeps whatever value it
     * had.
     */
    public static void initTestReflections() {

        PionBattle pion;

        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.ROI); //Roi
        Graphics.setInitialPosition(pion, 1656,540);
        BattleGame.playerBlue.addPion(pion);

    }

    /**
     * Seven pions per side: FEU, ROI and EAU in one column at y 180, 540 and 900, AIR 200 further
     * toward the centre in x, and three TERRE at x 514, 664 and 514 for red. On empty lists red
     * ids are FEU 0, ROI 1, EAU 2, AIR 3 and TERRE 4 to 6, so roi is not id 0 here, unlike in the
     * other methods.
     */
    public static void initTest3Terres() {

        PionBattle pion;
        PionBattle roi;

        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.FEU);
        Graphics.setInitialPosition(pion, 264,180);
        BattleGame.playerRed.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.ROI); //Roi
        Graphics.setInitialPosition(pion, 264,540);
        BattleGame.playerRed.addPion(pion);
        roi = pion;
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.EAU);
        Graphics.setInitialPosition(pion, 264,900);
        BattleGame.playerRed.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.AIR);
        Graphics.setInitialPosition(pion, 464,540);
        BattleGame.playerRed.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 514,180);
        BattleGame.playerRed.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 664,540);
        BattleGame.playerRed.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 514,900);
        BattleGame.playerRed.addPion(pion);
        // roi is set once all seven red pions are added; the blue block below reuses the same
        // local.
        BattleGame.playerRed.roi = roi;



        // Blue repeats the red layout with each x mirrored, for example the TERRE pions at 1406,
        // 1256 and 1406.
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.FEU);
        Graphics.setInitialPosition(pion, 1656,180);
        BattleGame.playerBlue.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.ROI); //Roi
        Graphics.setInitialPosition(pion, 1656,540);
        BattleGame.playerBlue.addPion(pion);
        roi = pion;
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.EAU);
        Graphics.setInitialPosition(pion, 1656,900);
        BattleGame.playerBlue.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.AIR);
        Graphics.setInitialPosition(pion, 1456,540);
        BattleGame.playerBlue.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 1406,180);
        BattleGame.playerBlue.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 1256,540);
        BattleGame.playerBlue.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 1406,900);
        BattleGame.playerBlue.addPion(pion);
        BattleGame.playerBlue.roi = roi;

    }

    /**
     * Eight pions per side: FEU, ROI and EAU now 216 apart at y 324, 540 and 756, AIR as before,
     * and four TERRE. The TERRE y values pair around 540, since 135 + 945 and 405 + 675 both equal
     * 1080; for red, the outer two sit at x 514 and the inner two at 664.
     */
    public static void initTest4Terres() {

        PionBattle pion;
        PionBattle roi;

        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.FEU);
        Graphics.setInitialPosition(pion, 264,324);
        BattleGame.playerRed.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.ROI); //Roi
        Graphics.setInitialPosition(pion, 264,540);
        BattleGame.playerRed.addPion(pion);
        roi = pion;
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.EAU);
        Graphics.setInitialPosition(pion, 264,756);
        BattleGame.playerRed.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.AIR);
        Graphics.setInitialPosition(pion, 464,540);
        BattleGame.playerRed.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 514,135);
        BattleGame.playerRed.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 664,405);
        BattleGame.playerRed.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 664,675);
        BattleGame.playerRed.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerRed, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 514,945);
        BattleGame.playerRed.addPion(pion);
        BattleGame.playerRed.roi = roi;



        // Blue mirrors red as in initTest3Terres; with empty lists its ids run FEU 0, ROI 1, EAU
        // 2, AIR 3, TERRE 4 to 7.
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.FEU);
        Graphics.setInitialPosition(pion, 1656,324);
        BattleGame.playerBlue.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.ROI); //Roi
        Graphics.setInitialPosition(pion, 1656,540);
        BattleGame.playerBlue.addPion(pion);
        roi = pion;
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.EAU);
        Graphics.setInitialPosition(pion, 1656,756);
        BattleGame.playerBlue.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.AIR);
        Graphics.setInitialPosition(pion, 1456,540);
        BattleGame.playerBlue.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 1406,135);
        BattleGame.playerBlue.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 1256,405);
        BattleGame.playerBlue.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 1256,675);
        BattleGame.playerBlue.addPion(pion);
        pion = PionBattleFactory.createPion(BattleGame.playerBlue, PionBattle.Type.TERRE);
        Graphics.setInitialPosition(pion, 1406,945);
        BattleGame.playerBlue.addPion(pion);
        BattleGame.playerBlue.roi = roi;

    }
}
