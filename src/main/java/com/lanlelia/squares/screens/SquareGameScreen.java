/*
 * Base class for the squares screens, holding shared sound fields and the single game screen that
 * initScreens creates. Its process turns an Escape press into onBackPressed except on Android, and
 * the two-argument touch methods use isTouched so onFirstTouch fires once per press. isClickInGrid
 * tests a point against the board area taken from Positions.
 */
package com.lanlelia.squares.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.gamelib.GameScreen;

public abstract class SquareGameScreen extends GameScreen {
	
	private static long time=0;
	
	public static Sound sfx_back;
	
	// SFX
	public static Sound sfx_select;

	/**
	 * Null until initScreens runs.
	 */
	public static SquareScreenGame screenGame;

	private boolean isTouched;
	
	public SquareGameScreen() {
		super();
	}
	
	@Override
	public void firstInit() {
		
	}
	
	public static void initScreens() {
		
		screenGame=new SquareScreenGame();
		
	}

	
	@Override
	public void display() {
	}

	@Override
	public void process(float dt) {
		
		
		if (Gdx.app.getType()!=Application.ApplicationType.Android) {
			if (Gdx.input.isKeyJustPressed(Keys.ESCAPE)) {
				onBackPressed();
			}
		}
	}
	



	public void onTouchDown(int x, int y) {
		// The flag blocks repeated onFirstTouch calls until onTouched clears it on release.
		if (!isTouched) {
			onFirstTouch(x,y);
			isTouched=true;
		}
	}
	
	public void onFirstTouch(int x,int y) {
		
	}
	
	public void onTouched(int x, int y) {
		isTouched=false;
	}
	
	@Override
	public void onBackPressed() {
	}
	
	protected void onButtonClick() {
	}
	
	public void displayInterface() {
	}
	
	public boolean isClickInGrid(int x, int y) {
		// Inclusive bounds over a square four gridSize wide from gridPos: with gridPos at
		// (100,100) and gridSize 50, x and y from 100 to 300 pass, the far edge included.
		if (x >= Positions.gridPos.x && x <= Positions.gridPos.x + Positions.gridSize * 4) {
			if (y >= Positions.gridPos.y && y <= Positions.gridPos.y + Positions.gridSize * 4) {
				return true;
			}
		}
		
		return false;
	}

	
}
