/*
 * Ties a pion to an input configuration. Once the configuration is ready, each process call runs
 * the global mouse configuration and mouse handlers; the pion itself is not used there.
 */
package com.lanlelia.battle.game;

import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.gamelib.Controller;
import com.lanlelia.gamelib.Input;
import com.lanlelia.gamelib.InputConfiguration;

public class PionController extends Controller {
    public PionBattle pion;
    
    public PionController(PionBattle pion, InputConfiguration inputConfiguration) {
        this.pion = pion;
        this.inputConfiguration = inputConfiguration;
    }

    @Override
    public void process() {
        if( inputConfiguration.isReady){
        	Input.iControllers.getMouseConfiguration().process();
        	Input.iControllers.getMouse().process();
        }
    }
}
