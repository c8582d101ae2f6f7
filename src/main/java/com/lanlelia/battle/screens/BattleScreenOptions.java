/*
 * Options menu organised as tabs. ongletActif chooses which OngletOptionsPlayer columns are drawn
 * and receive clicks, next to a sound toggle and a validate button that returns to the intro
 * screen. Each column stacks GUI components vertically at a fixed x. Only the general column is
 * created in firstInit, and it starts empty.
 */
package com.lanlelia.battle.screens;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.battle.BattleGame;
import com.lanlelia.chess.gui.GUIComponent;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXText;
import com.lanlelia.gamelib.GDXTextButton;
import com.lanlelia.gamelib.GDXToggleButton;
import com.lanlelia.gamelib.Language;

/**
 * Menu des options
 * 
 */
public class BattleScreenOptions extends BattleGameScreen {
	/**
	 * Holds one of the ONGLET_ constants and drives both drawing and click routing.
	 */
	private int ongletActif;
	private static final int ONGLET_GENERAL = 0;
	private static final int ONGLET_GAMEPLAY = 1;
	private static final int ONGLET_GAMEPLAY_JOKERS = 2;
	private static final int ONGLET_GAMEPLAY_VICTOIRE = 3;
	
	private GDXToggleButton btnSound;
	private GDXTextButton btnValider;
	private GDXImage imageFondOptionsBlack,imageFondOptionsWhite;
	private GDXButton btnOngletGeneral,btnOngletGamePlay,btnOngletGamePlayJokers,btnOngletGamePlayVictoire;
	
	// Différents onglets
	private OngletOptionsPlayer ongletGeneral;
	private OngletOptionsPlayer ongletGamePlayWhite,ongletGamePlayBlack;
	private OngletOptionsPlayer ongletJokersWhite,ongletJokersBlack;
	private OngletOptionsPlayer ongletVictoireWhite,ongletVictoireBlack;
	
	/**
	 * A column of option components; init stacks them from y 200 in steps of 100, so the component
	 * at j = 2 lands at y 400.
	 */
	class OngletOptionsPlayer{
		private Array<GUIComponent> options;
		private int posX;
		
		public OngletOptionsPlayer(int _x){
			posX = _x;
			options = new Array<GUIComponent>();
		}
		public void add(GUIComponent _c){
			options.add(_c);
		}

		//Assigne chaque position à différertes options
		public void init(){
			// Positions are assigned only here, so components added after init keep their old
			// position until init runs again.
			for(int j=0; j<options.size; j++){
				GUIComponent gui = options.get(j);
				gui.setPosition(posX,200+j*100);
			}			
		}
		public void checkClick(int _x,int _y){
			// Each component gets the click through isClicked and the result is discarded, so one
			// touch can reach several overlapping components.
			for(int j=0; j<options.size; j++){
				GUIComponent gui = options.get(j);
				gui.isClicked(_x, _y);
			}
		}
		public void draw(){
			for(int j=0; j<options.size; j++){
				GUIComponent gui = options.get(j);
				gui.draw();			
			}
		}
	}
	
	@Override
	public void firstInit() {
		super.firstInit();
		imageFondOptionsWhite = new GDXImage(BattleGame.KIT_DIRECTORY
				+ "/images/interface/options_white.png");
		imageFondOptionsWhite.setPosition(10, 150);
		imageFondOptionsBlack = new GDXImage(BattleGame.KIT_DIRECTORY
				+ "/images/interface/options_black.png");
		imageFondOptionsBlack.setPosition(1000, 150);
		btnSound = new GDXToggleButton(	BattleGame.KIT_DIRECTORY + "/images/boutons/sound", true,true, false);
		btnSound.setPosition(100, 900);
		btnValider = new GDXTextButton(BattleGame.KIT_DIRECTORY + "/images/boutons/void",true, false, false);
		btnValider.label = new GDXText(Fonts.BUTTON,Language.tr("menu.validate"));
		btnValider.setPosition(100, 1200);
		
		// The general column sits at x 650; init places nothing yet because no option has been
		// added.
		ongletGeneral = new OngletOptionsPlayer(650);
		ongletGeneral.init();
	}

	@Override
	public void init() {
		// Resets the view to the general tab, the only column built in firstInit, with the sound
		// toggle released.
		ongletActif = ONGLET_GENERAL;
		btnSound.isToggled = false;
		btnSound.release();
	}

	@Override
	public void finish() {
	}

	@Override
	public void onTouched(int x, int y, int pointer, int button) {
		//Onglets: the battle kit has no tab art, so no tab button is built and the general tab stays
		if (btnOngletGeneral != null && btnOngletGeneral.isClicked(x, y)){
			ongletActif = ONGLET_GENERAL;
		}
		else if (btnOngletGamePlay != null && btnOngletGamePlay.isClicked(x, y)){
			ongletActif = ONGLET_GAMEPLAY;
		}
		else if (btnOngletGamePlayJokers != null && btnOngletGamePlayJokers.isClicked(x, y)){
			ongletActif = ONGLET_GAMEPLAY_JOKERS;
		}
		else if (btnOngletGamePlayVictoire != null && btnOngletGamePlayVictoire.isClicked(x, y)){
			ongletActif = ONGLET_GAMEPLAY_VICTOIRE;
		}
		
		//Boutons
		if (btnSound.isClicked(x, y)){
			
		}
		else if (btnValider.isClicked(x, y)){
			changeScreen(screenIntro);
		}

		// Clic sur la page générale
		if(ongletActif==ONGLET_GENERAL){					
			ongletGeneral.checkClick(x, y);
		}
		else if(ongletActif == ONGLET_GAMEPLAY){
			ongletGamePlayWhite.checkClick(x,y);
			ongletGamePlayBlack.checkClick(x,y);
		}
		else if(ongletActif == ONGLET_GAMEPLAY_JOKERS){
			ongletJokersWhite.checkClick(x, y);
			ongletJokersBlack.checkClick(x,y);
		}
		else if(ongletActif == ONGLET_GAMEPLAY_VICTOIRE){
			ongletVictoireWhite.checkClick(x,y);
			ongletVictoireBlack.checkClick(x,y);
		}
	}

	@Override
	public void display() {
		GDXImage.batch.begin();
		BattleScreenIntro.imgBackground.draw();
		super.display();
		btnSound.draw();
		btnValider.draw();
		//Différents onglets d'options

		if(ongletActif==ONGLET_GENERAL){
			imageFondOptionsWhite.draw();
			ongletGeneral.draw();

		}
		else if(ongletActif==ONGLET_GAMEPLAY){
			imageFondOptionsWhite.draw();
			imageFondOptionsBlack.draw();
			ongletGamePlayWhite.draw();
			ongletGamePlayBlack.draw();
		}
		else if(ongletActif==ONGLET_GAMEPLAY_JOKERS){
			imageFondOptionsWhite.draw();
			imageFondOptionsBlack.draw();
			ongletJokersWhite.draw();
			ongletJokersBlack.draw();
		}
		else if(ongletActif==ONGLET_GAMEPLAY_VICTOIRE){
			imageFondOptionsWhite.draw();
			imageFondOptionsBlack.draw();
			ongletVictoireWhite.draw();
			ongletVictoireBlack.draw();
		}
		GDXImage.batch.end();
	}
}
