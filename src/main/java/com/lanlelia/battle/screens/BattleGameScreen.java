/*
 * Base of every battle screen. It holds the shared sound effects and one static instance of each
 * screen, created by initScreens, through which screens switch to one another. It also gives
 * default input handling that subclasses override. On desktop, process turns Escape into
 * onBackPressed, and onTouchDown forwards to onFirstTouch while isTouched is false.
 */
package com.lanlelia.battle.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.gamelib.GameScreen;

/**
 * 
 * Classe mère de tous les écrans
 *
 */
public abstract class BattleGameScreen extends GameScreen{
	
	private static long time = 0;

	public static Sound sfx_back;
	public static Sound sfx_select;
	
	//Ecrans de menus
	public static BattleScreenIntro screenIntro;
	public static BattleScreenSelectLevel screenSelectLevel;
	public static BattleScreenGame screenGame;
	public static BattleScreenOptions screenOptions;
	public static BattleScreenParties screenParties;
	public static TutorialBattleScreenGame screenTutorialLiveScreenGame;
	
	
	//PROCESSUS D'INITIALISATION
	//Initialisation a la creation de l'ecran
	@Override
	public void firstInit(){
	}
	//Initialisation de tous les écrans
	public static void initScreens(){
		//Instanciation des écrans de menus
		screenIntro = new BattleScreenIntro();	
		screenSelectLevel = new BattleScreenSelectLevel();
		screenTutorialLiveScreenGame = new TutorialBattleScreenGame();
		screenGame = new BattleScreenGame();
		screenOptions = new BattleScreenOptions();
		screenParties = new BattleScreenParties();
	}
	
	//Affichage
	public void displayInterface(){};
	@Override
	public void display(){
	}
	//Rafraichissement
	@Override
	public  void process(float dt) {
		//Tests à faire pour le pc
		if(Gdx.app.getType() != Application.ApplicationType.Android){
			if(Gdx.input.isKeyJustPressed(Keys.L)){
			}
			if (Gdx.input.isKeyJustPressed(Keys.ESCAPE) ){
				onBackPressed();
			}
		}
	}	
	//ACTIONS SUR L'ECRAN
	private boolean isTouched;
	@Override
	public void onTouchDown(int x, int y, int pointer, int button){
		
		if(!isTouched){
			onFirstTouch(x,y);
			isTouched = false;
		}
	}
	public void onFirstTouch(int x, int y){		
	}
	
	@Override
	public void onTouched(int x, int y, int pointer, int button){
		isTouched = false;
	}
	/**
	 * True when the point lies inside a square of side 4 × gridSize starting at gridPos, edges
	 * included. For example, with gridPos (100,100) and gridSize 50, both axes accept 100 to 300.
	 */
	public boolean isClickInGrid(int x,int y){
		if(x>=Positions.gridPos.x && x<=Positions.gridPos.x+Positions.gridSize*4
				&& y>=Positions.gridPos.y && y<=Positions.gridPos.y+Positions.gridSize*4){
			return true;
		}
		return false;
	}
	protected void onButtonClick(){}
	@Override
	public void onBackPressed() {
		
	}
}
