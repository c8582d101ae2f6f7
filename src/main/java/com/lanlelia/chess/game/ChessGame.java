/*
 * Starts the libGDX application. create sets the base 1920x1080 scaling, button image suffixes,
 * the shared SpriteBatch, fonts, labels, input, JSON, preferences and the network callbacks, then
 * shows the intro screen. Each frame, render applies any screen change, updates the current
 * screen, runs at most one queued network message and draws. Input coordinates are converted into
 * base-resolution units before reaching the current screen. The static players, rules and
 * placement maps are shared with other classes, and initGame needs create to have set json and
 * prefs first.
 */
package com.lanlelia.chess.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.ObjectMap;
import com.lanlelia.chess.game.ia.ChessIA;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.network.messages.game.PlacementMessage;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.chess.pions.PionFactory;
import com.lanlelia.chess.screens.ChessGameScreen;
import com.lanlelia.chess.screens.ScreenGame;
import com.lanlelia.chess.screens.ScreenParties;
import com.lanlelia.chess.test.SaveBug;
import com.lanlelia.chess.test.SaveOptions;
import com.lanlelia.chess.test.SavePlateau;
import com.lanlelia.chess.utils.BattleGraphics;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.chess.utils.SavePlacementState;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.IBrowser;
import com.lanlelia.gamelib.Language;
import com.lanlelia.gamelib.Scene2D;
import com.lanlelia.gamelib.network.INetworkGamesHandler;
import com.lanlelia.gamelib.network.PlayerNet;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

public class ChessGame extends ApplicationAdapter implements InputProcessor  {

	/**
	 * Copied into GDXGame.KIT_DIRECTORY at create, and every asset path below is built from it.
	 */
	public static String KIT_DIRECTORY = "kit";
	
	public static GDXGameNet gameNet;
	
	public static ObjectMap<String, String> properties;

	public static Preferences prefs;
	/**
	 * Preferences key under which the whole mapPlacements map is stored as JSON.
	 */
	private static final String PREFS_PLACEMENTS = "placements";
	public static Json json;
	
	public static boolean isDebug;
	
	public static IBrowser browser;
	
	/**
	 * Keyed by file name and written to the "placementsPlayer" preference. initGame replaces it
	 * with an empty map.
	 */
	public static HashMap<String, SavePlacementState> mapPlacementsPlayer;
	public static HashMap<String, SavePlateau> mapPlacements;
	
	/**
	 * When true, render executes queued network messages.
	 */
	public static boolean isNetwork;
	
	public static boolean isIA=false;
	public static ChessIA ia;
	
	@Override
	public void create () {
		
		
		
		isDebug=true;
		GDXGame.KIT_DIRECTORY=KIT_DIRECTORY;
		Scene2D.SCREEN_WIDTH_BASE=1920;
		Scene2D.SCREEN_HEIGHT_BASE=1080;
		// Initial scale from the window width, for example 1280/1920 ≈ 0.667. resize later
		// recomputes it from the height.
		Scene2D.RATIO=(float)Gdx.app.getGraphics().getWidth()/Scene2D.SCREEN_WIDTH_BASE;
		new Positions();
		
		GDXButton.suffix_up="_off";
		GDXButton.suffix_down="_on";
		GDXButton.suffix_disabled="_disabled";
		
		// Created before the graphics and pointer image are set up; render wraps all drawing
		// between this batch's begin and end.
		GDXImage.batch = new SpriteBatch();
		BattleGraphics.initGraphics();

		pointer=new GDXImage(GDXGame.KIT_DIRECTORY+"/interface/pointeur.png");
		
		
		new Language(Gdx.files.internal(GDXGame.KIT_DIRECTORY+"/interface/labels.fr").read());
		
		// If the font list is missing, the stack trace is printed and startup continues without
		// loading fonts.
		try {
			Fonts fonts=new Fonts(GDXGame.KIT_DIRECTORY+"/fonts/", GDXGame.KIT_DIRECTORY+"/fonts/polices.txt");
			fonts.load();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
		// This object receives all input and forwards it to whichever screen is current.
		Gdx.input.setInputProcessor(this);
		json=new Json();
		// Writes standard JSON with quoted names rather than libGDX's minimal format.
		json.setOutputType(JsonWriter.OutputType.json);
		prefs=Gdx.app.getPreferences("PREFS_DINO");
		gameRules=new GameRules();
        
		// The server's player list fills the lobby; an accepted invitation begins the battle on
		// blue's placement in both windows, the host playing blue and the guest red.
		GDXGameNet.iNetworkGamesHandler=new INetworkGamesHandler() {
			@Override
			public void refreshJoueurs(ArrayList<PlayerNet> joueurs) {
				ScreenParties.refreshJoueurs(joueurs);
			}

			@Override
			public void beginBattle() {
				GameScreen.setScreen(ChessGameScreen.screenGame);
			}
		};
		
		ChessGameScreen.initScreens();
				
		GameScreen.setScreen(ChessGameScreen.screenIntro);

	}
	
	
	/**
	 * Starts with a fresh player placement map and the placements saved in the preferences. With
	 * the AI enabled, the AI plays red.
	 */
	public static void initGame() {
		mapPlacementsPlayer=new HashMap<String, SavePlacementState>();	
		// The "{}" default gives an empty map on first run. Values are read back as SavePlateau
		// objects.
		mapPlacements=json.fromJson(HashMap.class, SavePlateau.class, prefs.getString(PREFS_PLACEMENTS, "{}"));
		gameRules.init();
		if (isIA) {
			// A new AI is built each game and always plays red.
			ia=new ChessIA();
			ia.IAPlayer=playerRed;
		}
	}

	/**
	 * BLACK maps to blue and WHITE to red, which is the same colour-to-side mapping used by
	 * loadPlacementPlayer. Any other colour returns null.
	 */
	public static Player getEnnemy(Player player) {
		if (player.color==PlayerColor.BLACK)
			return playerBlue;
		else
			if (player.color==PlayerColor.WHITE)
				return playerRed;
		return null;
	}
	
	
	public static void loadPlacement(SavePlateau save) {
		// Ignored unless the game screen is showing.
		if (GameScreen.currentScreen==ChessGameScreen.screenGame) {

			GameRules.historiqueActions.clear();
			
			// Creating the Grid also rebuilds Cell's static table at the saved size, so neighbour
			// lookups match the new board.
			GameRules.grid=new Grid(save.nbCols, save.nbRows);
			GameRules.grid.init();

			
			playerBlue.pions.clear();
			// Each saved pion is recreated through PionFactory for playerBlue, and setPion stores
			// its coordinates on it.
			for (Pion pion : save.saveWhite.pions) {
				Pion newPion=PionFactory.createPionFrom(playerBlue, pion);
				GameRules.grid.setPion(newPion.i, newPion.j, newPion);
				playerBlue.pions.add(newPion);
			}

			playerRed.pions.clear();
			for (Pion pion : save.saveBlack.pions) {
				Pion newPion=PionFactory.createPionFrom(playerRed, pion);
				GameRules.grid.setPion(newPion.i, newPion.j, newPion);
				playerRed.pions.add(newPion);
			}
			
			// Counts are copied after the pions are rebuilt; copyFrom does not touch the pions
			// lists.
			playerBlue.copyFrom(save.saveWhite.player);
			playerRed.copyFrom(save.saveBlack.player);
			
			// The history restarts with the two placements, blue first, matching the order in
			// which the turn starts.
			GameRules.historiqueActions.add(new PlacementMessage(playerBlue.color, playerBlue.pions));
			GameRules.historiqueActions.add(new PlacementMessage(playerRed.color, playerRed.pions));
			
			ScreenGame.initTurn(playerBlue);//toujours les blancs commencent à jouer
			ScreenGame.isPlacing=true;
		}
	}

	/**
	 * Unlike loadPlacement, this reuses the saved Pion objects as they are and rebinds their
	 * player, grid and image to the current GameRules.grid. A colour other than WHITE or BLACK
	 * changes nothing.
	 */
	public static void loadPlacementPlayer(SavePlacementState save) {
		Player player=null;
		if (save.player.color==PlayerColor.WHITE) {
			player=playerBlue;
		} else if (save.player.color==PlayerColor.BLACK){
			player=playerRed;
		}
		if (player!=null) {
			player.pions.clear();
			player.pions.addAll(save.pions);
			for (Pion pion : save.pions) {
				pion.player=player;
				pion.grid=GameRules.grid;
				pion.setImage();
				GameRules.grid.setPion(pion.i, pion.j, pion);
			}
		}	
	}
	
	
	public static void setfullscreen() {
	}
	
	public static void saveBug() {
		// The name is made unique by the current time in milliseconds.
		SaveBug save=new SaveBug("bug_"+System.currentTimeMillis());
		save.save();
	}
	
	/**
	 * A save under an existing name replaces it. The whole map is then rewritten to preferences
	 * and flushed at once.
	 */
	public static void savePlacement(String name) {
		SavePlateau savePlateau=new SavePlateau(name);
		savePlateau.saveP();
		mapPlacements.put(name, savePlateau);
		prefs.putString(PREFS_PLACEMENTS, json.toJson(mapPlacements));
		prefs.flush();
	}
	
	public static void savePlacementPlayer(Player player, String fileName) {
		SavePlacementState placementState=new SavePlacementState(fileName);
		// The state refers to the player's live pions array, and it is serialized straight away so
		// the stored JSON reflects the current positions.
		placementState.pions=player.pions;
		placementState.player=player;
		mapPlacementsPlayer.put(fileName, placementState);
		prefs.putString("placementsPlayer", json.toJson(mapPlacementsPlayer));
		prefs.flush();
	}
	
	@Override
	public void render () {
		float delta = Gdx.graphics.getDeltaTime();
		// Any screen change is applied before process, so the new screen updates and draws in this
		// same frame.
		GameScreen.checkScreenChange();
		GameScreen.currentScreen.process(delta);
		
		if (isNetwork) {
			// Only the oldest message (index 0) runs each frame; the rest wait for later frames.
			if (GDXGameNet.messages.size>0) {
				GDXGameNet.messages.get(0).execute();
				GDXGameNet.messages.removeIndex(0);
			}
		}
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		GDXImage.batch.begin();
		GameScreen.currentScreen.display();
		// The pointer image is drawn only on desktop and applet, where a mouse exists.
		if (Gdx.app.getType()==Application.ApplicationType.Desktop || Gdx.app.getType()==Application.ApplicationType.Applet) {
			pointer.display();	
		}		
		GDXImage.batch.end();
		
		
	}

	public static GDXImage pointer;
	
	@Override
	public boolean keyDown(int keycode) {

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		GameScreen.currentScreen.keyUp(keycode);
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		// 'f' switches to fullscreen at the desktop resolution, unless a name is typed; the key still
		// reaches the screen.
		if (character=='f' && !GameScreen.currentScreen.isTypingName()) {

			Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());

		}
		GameScreen.currentScreen.keyTyped(character);
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Removes the horizontal letterbox offset, then divides by the scale. With decalageX 160
		// and RATIO 0.667, screenX 1120 becomes (1120-160)/0.667 ≈ 1440. Returning true marks the
		// touch as handled.
		int x=(int) ((screenX-Graphics.decalageX)/Scene2D.RATIO);
		int y=(int) ((screenY)/Scene2D.RATIO);
		GameScreen.currentScreen.onTouchDown(x,y,pointer,button);
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		int x=(int) ((screenX-Graphics.decalageX)/Scene2D.RATIO);
		int y=(int) ((screenY)/Scene2D.RATIO);
		// A release is delivered to the screen as onTouched.
		GameScreen.currentScreen.onTouched(x,y,pointer,button);
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		int x=(int) ((screenX-Graphics.decalageX)/Scene2D.RATIO);
		int y=(int) ((screenY)/Scene2D.RATIO);
		GameScreen.currentScreen.mouseMoved(x,y);
		// The pointer follows the mouse in base coordinates.
		pointer.setPosition(x, y);
		
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}


	public static Player playerRed, playerBlue;
	
	public static GameRules gameRules;
	
	
	public static void createBug() {
		SaveBug saveBug=new SaveBug("bug_"+System.currentTimeMillis());
		saveBug.save();
	}
	
	public static void saveOptions(String fileName) {
		SaveOptions save=new SaveOptions(fileName);
		
		// Red options are stored as black and blue as white, the same mapping loadPlacement reads
		// back.
		save.optionNbColumnsGrid=GameRules.optionNbColumnsGrid;
		save.optionNbRowsGrid=GameRules.optionNbRowsGrid;
		
		save.optionsBlack=GameRules.optionsRed;
		save.optionsWhite=GameRules.optionsBlue;
		
		save.save();
		
	}
	
	
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// The scale follows the height, and the leftover width is split evenly on both sides. For
		// a 1600x720 window, RATIO = 720/1080 ≈ 0.667 and decalageX = (1600-1280)/2 = 160.
		Scene2D.RATIO=(float)Gdx.app.getGraphics().getHeight()/Scene2D.SCREEN_HEIGHT_BASE;
		Graphics.decalageX=(int) ((Gdx.app.getGraphics().getWidth()-(Scene2D.SCREEN_WIDTH_BASE*Scene2D.RATIO))/2f);
		GDXImage.batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
	}
}
