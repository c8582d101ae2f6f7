/*
 * Base class for screens, with the static currentScreen and nextScreen driving switches between
 * them. changeScreen only queues a screen, and checkScreenChange later applies it through
 * setScreen. setScreen finishes the old screen unless the new one is a popup, and initialises the
 * new one unless it is coming back from a popup. initalise runs firstInit once per instance and
 * init on every entry.
 */
package com.lanlelia.gamelib;

import java.util.ArrayList;

public abstract class GameScreen
{
	boolean initialised = false;
	
	public static GameScreen currentScreen;
	public static GameScreen nextScreen;
	
	public boolean loading;
	
	public boolean isResourcesLoaded = false;
	public boolean isEnabled = true;
	public boolean isTouchDown = false;
	public boolean isPopup = false;
	public boolean isConfirmMandatory = false;
	
	public GameScreen previousScreen;
	
	public ArrayList<GDXButton> buttons = new ArrayList<>();
	
	public void initalise()
	{
		if (!initialised)
		{
			firstInit();	
			init();
		}
		else
		{
			init();
		}
		
		initialised = true;
	}
	
	public abstract void firstInit();
	public abstract void init();	
	public void initAfterConfirm(){}
	public abstract void finish();	
	public abstract void process(float deltaTime);
	public abstract void display();
	
	public void dispose(){}

	public void doneLoading()
	{
		
	}
	
	public void onTouchDown(int x, int y, int pointer, int button)
	{
		
	}
	
	public void onTouched(int x, int y, int pointer, int button)
	{
		
	}
	
	public void onBackPressed()
	{
		
	}
	
	public void keyTyped(char c)
	{
		
	}
	
	public void keyUp(int keyCode)
	{
		
	}
	
	/**
	 * True while the screen takes a typed name: keys that act on the game are then left to the name.
	 */
	public boolean isTypingName()
	{
		return false;
	}
	
	public void displayOSD()
	{
		
	}
	
	public void mouseMoved(int screenX, int screenY)
	{
				
	}
	
	public void mouseDragged(int screenX, int screenY, int pointer)
	{
		
	}
	
	public void fling(float velocityX, float velocityY, int button)
	{
		
	}
	
	public static void checkScreenChange()
	{
		// Changement d'activité ?
		if (GameScreen.nextScreen != null)
		{
			GameScreen.setScreen(GameScreen.nextScreen);
			GameScreen.nextScreen = null;
		}
	}
	
	public static void setCurrentScreen(GameScreen screen)
	{
		GameScreen.currentScreen = screen;
	}
	
	public static void setScreen(GameScreen screen)
	{
		// The first screen has no predecessor, so nothing is finished and its previousScreen is
		// left unchanged.
		if (currentScreen != null)
		{
			// On change d'activité mais pas dans l'popup
			if (!screen.isPopup)			
				currentScreen.finish();
			
			screen.previousScreen = currentScreen;
		}
		
		currentScreen = screen;
		
		// Trace: opening popup P over screen A leaves A running and initialises P. Going back to A
		// finishes P and skips A's init, because A's previousScreen is now P.
		if (currentScreen.previousScreen == null || (currentScreen.previousScreen != null && !currentScreen.previousScreen.isPopup))
			currentScreen.initalise();
	}
	
	public static void changeScreen(GameScreen screen)
	{
		// Marks the current screen disabled at once, while the switch waits for checkScreenChange.
		// Passing null clears any pending change.
		if (currentScreen != null)
			currentScreen.isEnabled = false;
		
		// Changement d'activité
		nextScreen = screen;
		
		if (nextScreen != null)
			nextScreen.isEnabled = true;
	}
}
