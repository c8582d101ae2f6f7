/*
 * Sets up and runs the libGDX application for the battle game, and holds the state that other
 * classes share as static fields: the players, rules, arena and placement map. create sizes the
 * layout from the window, loads images, preferences, labels and fonts, installs input and the
 * network callbacks, builds the arena, then shows the intro screen. Each render call advances the
 * current screen by a fixed step and runs at most one queued network message. On game screens it
 * first draws particles into an off-screen buffer, then draws the screen, the pointer and the
 * overlay in that order.
 */
package com.lanlelia.battle;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.input.GestureDetector;
import com.lanlelia.battle.game.Arena;
import com.lanlelia.battle.game.BattleGameRules;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.battle.game.input.BattleGesture;
import com.lanlelia.battle.game.input.BattleInputProcessor;
import com.lanlelia.battle.screens.BattleGameScreen;
import com.lanlelia.battle.screens.BattleScreenGame;
import com.lanlelia.battle.screens.BattleScreenParties;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.test.SaveBug;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.chess.utils.SavePlacementState;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXImageRegion;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Language;
import com.lanlelia.gamelib.Scene2D;
import com.lanlelia.gamelib.network.INetworkGamesHandler;
import com.lanlelia.gamelib.network.PlayerNet;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

public class BattleGame extends GDXGame {
	/**
	 * Keyed by String; initGame replaces it with an empty map, which discards any earlier entries.
	 */
	public static HashMap<String,SavePlacementState> mapPlacements;
	public static boolean isIA;
	public static BattleGameRules gameRules;
	public static PlayerBattle playerRed,playerBlue;
	public static Arena arena;
	/**
	 * Always returns false, so create takes the portrait branch (base 1080x1920) and builds the
	 * arena at (0, 150, 1080, 1620).
	 */
	public static boolean isPCWebGL(){
		return false;
	}
	
	
	@Override
	public void create() {
		isDebug = true;
		KIT_DIRECTORY = "kit_battle";
		if( isPCWebGL()){
			Scene2D.SCREEN_HEIGHT_BASE = 1080;
			Scene2D.SCREEN_WIDTH_BASE = 1920;
			// Landscape scales from width instead: a 1280-wide window gives RATIO 1280/1920 ≈
			// 0.667, and this branch does not set decalageX.
			Scene2D.RATIO = (float)Gdx.app.getGraphics().getWidth() / Scene2D.SCREEN_WIDTH_BASE;
			// The buffer is sized in window pixels, not base units, so it covers the whole screen
			// it is later drawn onto.
			Graphics.particleBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, Gdx.app.getGraphics().getWidth(),Gdx.app.getGraphics().getHeight(), false);
				
		}else{
			
			Scene2D.SCREEN_HEIGHT_BASE = 1920;
			Scene2D.SCREEN_WIDTH_BASE = 1080;
			// Portrait scales from height. The leftover width is split to centre the layout: a
			// 720x960 window gives RATIO 0.5 and decalageX (720 - 540) / 2 = 90.
			Scene2D.RATIO = (float)Gdx.app.getGraphics().getHeight() / Scene2D.SCREEN_HEIGHT_BASE;
			Graphics.decalageX = (int)((Gdx.app.getGraphics().getWidth() - Scene2D.SCREEN_WIDTH_BASE * Scene2D.RATIO)/2);
			Graphics.particleBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, Gdx.app.getGraphics().getWidth(),Gdx.app.getGraphics().getHeight(), false);
			
		}
		Graphics.particleRegion = new TextureRegion();
		
		// The new instance is discarded, so only the constructor's side effects matter.
		new Positions();
		//images
		GDXButton.suffix_up = "_off";
		GDXButton.suffix_down = "_on";
		GDXButton.suffix_disabled = "_disabled";
		GDXImage.batch = new SpriteBatch();
		// Both image types share one SpriteBatch, so each can draw inside the single begin/end
		// pair that render opens.
		GDXImageRegion.batch = GDXImage.batch;
		pointer = new GDXImage(KIT_DIRECTORY + "/images/interface/pointeur.png");
		prefs = Gdx.app.getPreferences("PREFS_DINO");
		//et la langue
		new Language(Gdx.files.internal(KIT_DIRECTORY + "/labels.en").read());
		//polices
		try {
			Fonts fonts = new Fonts(BattleGame.KIT_DIRECTORY + "/fonts/", BattleGame.KIT_DIRECTORY + "/fonts/polices.txt");
			fonts.load();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		
		// The multiplexer offers each event to processors in the order they were added and stops
		// at the first that returns true, so gestures are checked before the plain input
		// processor.
		InputMultiplexer im = new InputMultiplexer();
	    im.addProcessor(new GestureDetector(new BattleGesture()));
	    im.addProcessor(new BattleInputProcessor());
		Gdx.input.setInputProcessor(im);
		
		if( isPCWebGL()){
			arena = new Arena( 150, 0, 1620, 1080);
		}else{
 			// The portrait arena spans y 150 to 1770 on a 1920-high base, which leaves a 150 band
 			// above and below it.
 			arena = new Arena( 0, 150, 1080, 1620);
			
		}
		
		
		// The network layer calls this handler: refreshJoueurs passes the player list to the
		// parties screen, and beginBattle switches to the game screen and gives the first turn to
		// blue on the host and to red on the other side.
		GDXGameNet.iNetworkGamesHandler = new INetworkGamesHandler(){

			@Override
			public void refreshJoueurs(ArrayList<PlayerNet> joueurs) {
				BattleScreenParties.joueurs = joueurs;				
			}

			@Override
			public void beginBattle() {
				GameScreen.setScreen(BattleGameScreen.screenGame);
				if( GDXGameNet.playerNet.isHote){
					gameRules.initTurn(playerBlue);
				}else{
					gameRules.initTurn(playerRed);					
				}
			}};

		
		
		// Window scaling is carried by Scene2D.RATIO, so this ratio stays at 1.
		Graphics.ratio = 1;
		BattleGameScreen.initScreens();
		GameScreen.setScreen(BattleGameScreen.screenIntro);
	}
	
	public static void initGame(){
		mapPlacements = new HashMap<String,SavePlacementState>();
	}
	
	
	/**
	 * WHITE maps to blue and BLACK to red; any other colour, including null, returns null.
	 */
	public static PlayerBattle getPlayer(PlayerColor color){
		if( color == PlayerColor.WHITE)
			return playerBlue;
		if( color == PlayerColor.BLACK)
			return playerRed;
		
		return null;		
	}
	
	/**
	 * Returns the player of the opposite colour, or null if the colour is neither; a null player
	 * throws NullPointerException.
	 */
	public static PlayerBattle getEnnemy(PlayerBattle player){		
		if( player.color == PlayerColor.BLACK)
			return playerBlue;
		
		if( player.color == PlayerColor.WHITE)
			return playerRed;	
		
		return null;
	}
	
	public static void load(SavePlacementState savePlacement){
	}
	
	public static void save(PlayerBattle player, String savesDirectory){
	}
	
	
	@Override
	public void resize(int width, int height){
		super.resize(width, height);
		// Resize always uses the height-based portrait formula: a 1080x1920 window gives RATIO 1
		// and decalageX 0.
		Scene2D.RATIO = (float)Gdx.app.getGraphics().getHeight() / Scene2D.SCREEN_HEIGHT_BASE;
		Graphics.decalageX = (int)((Gdx.app.getGraphics().getWidth() - Scene2D.SCREEN_WIDTH_BASE * Scene2D.RATIO)/2);
		// The camera is rebuilt at the new window size in pixels.
		BattleScreenGame.camera = new OrthographicCamera(width, height);
	}

	
	public static void setfullscreen(){
	}
	
	public static void createBug() {
		// The name comes from the millisecond clock, so reports made in different milliseconds get
		// distinct names.
		SaveBug saveBug = new SaveBug("bug_" + System.currentTimeMillis());
		saveBug.save();
	}
		
	@Override
	public void render () {
		// Game time advances 0.02 per frame, whatever the real frame time: at 60 frames per second
		// that is 1.2 units per real second.
		float dt = 0.02f;
		GameScreen.checkScreenChange();
		GameScreen.currentScreen.process(dt);

		if( isNetwork){
			// Only the oldest message runs each frame, so a backlog of five takes five frames to
			// clear.
			if( GDXGameNet.messages.size > 0 ){
				GDXGameNet.messages.get(0).execute();
				GDXGameNet.messages.removeIndex(0);
			}
		}
		
		//Particule que sur le screen de jeu
		if( GameScreen.currentScreen == BattleScreenGame.screenGame || GameScreen.currentScreen == BattleScreenGame.screenTutorialLiveScreenGame ){
			// The buffer is cleared to fully transparent so only the particles show when it is
			// composited; the region is flipped because frame-buffer textures are stored upside
			// down relative to SpriteBatch.
			Graphics.particleBuffer.bind();
			Gdx.gl.glClearColor(0, 0, 0, 0);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			GDXImage.batch.begin();
			BattleScreenGame.drawParticles();
			Graphics.particleRegion.setRegion(Graphics.particleBuffer.getColorBufferTexture());
			Graphics.particleRegion.flip(false, true);
			GDXImage.batch.end();
			FrameBuffer.unbind();
		}

		// The default framebuffer is cleared to opaque black before the current screen draws.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		GameScreen.currentScreen.display(); //Affichage du screen en cours
		
		GDXImage.batch.begin();
		// The pointer image is drawn only on Desktop or Applet, above the screen content but
		// beneath displayOSD.
		if( Gdx.app.getType() == Application.ApplicationType.Desktop ||
				Gdx.app.getType() == Application.ApplicationType.Applet ){
			pointer.display();
		}
		GDXImage.batch.end();

		GameScreen.currentScreen.displayOSD(); //Affichage d'un eventuel écran par dessus
	}
	
	
	@Override
	public void dispose(){
		super.dispose();
		// Frees the particle buffer that create allocated.
		Graphics.particleBuffer.dispose();
	}
}
