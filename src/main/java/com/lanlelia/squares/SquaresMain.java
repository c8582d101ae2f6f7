/*
 * Boots the game and routes every frame and input event to the current GameScreen. create fixes a
 * 1920x1080 virtual resolution and its scale, builds shared objects kept in static fields (sprite
 * batch, pointer image, JSON, preferences, particle frame buffer), loads language and fonts,
 * registers itself as input processor and opens SquareGameScreen.screenGame. Each render applies
 * any pending screen change, updates, then draws inside one SpriteBatch pass. Input handlers
 * convert window pixels into virtual coordinates before forwarding, and resize recomputes the
 * scale and horizontal offset they use.
 */
package com.lanlelia.squares;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.ObjectMap;
import com.lanlelia.battle.screens.BattleScreenGame;
import com.lanlelia.chess.test.SaveBug;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.IBrowser;
import com.lanlelia.gamelib.Language;
import com.lanlelia.gamelib.Scene2D;
import com.lanlelia.squares.screens.SquareGameScreen;

import java.io.FileNotFoundException;

public class SquaresMain extends ApplicationAdapter implements InputProcessor {
	
	private static final String PREFS_PLACEMENTS="placements";
	
	
	
	public static String KIT_DIRECTORY;
	public static ObjectMap<String, String> properties;
	public static Preferences prefs;
	public static Json json;
	
	public static boolean isDebug;
	
	public static boolean isPCWebGL(){
		return true;
	}
	
	public static IBrowser browser;
	public static boolean isNetwork;
	
	public static GDXImage pointer;
	
	public static boolean isIA;
	/**
	 * Off-screen RGBA target sized to the real window in pixels, not the virtual size; it is
	 * created in create and released in dispose.
	 */
	public static FrameBuffer particleBuffer;
	public static TextureRegion particleRegion;
	/**
	 * Player whose turn it is, 1 or 2; create sets it to 1 and switchPlayer flips it.
	 */
	public static int currentPlayer;
	
	
	@Override
	public void create () {
		isDebug=true;
		
		if (isPCWebGL()) {
			Scene2D.SCREEN_HEIGHT_BASE=1080;
			Scene2D.SCREEN_WIDTH_BASE=1920;
			
			// Scale from virtual to window pixels taken from width: a 960-pixel-wide window gives
			// 960/1920 = 0.5.
			Scene2D.RATIO=Gdx.app.getGraphics().getWidth() / (float) Scene2D.SCREEN_WIDTH_BASE;
			particleBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, Gdx.app.getGraphics().getWidth(), Gdx.app.getGraphics().getHeight(), false);
		} else {
			Scene2D.SCREEN_HEIGHT_BASE=1920;
			Scene2D.SCREEN_WIDTH_BASE=1080;
			
			Scene2D.RATIO=Gdx.app.getGraphics().getHeight() / (float) Scene2D.SCREEN_HEIGHT_BASE;
			Graphics.decalageX=(int) ((Gdx.app.getGraphics().getWidth() - (Scene2D.SCREEN_WIDTH_BASE * Scene2D.RATIO)) / 2);
			particleBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, Gdx.app.getGraphics().getWidth(), Gdx.app.getGraphics().getHeight(), false);
		}
		
		particleRegion = new TextureRegion();
		
		
		// Init positions objects
		new Positions();
		
		GDXButton.suffix_up="_off";
		GDXButton.suffix_down="_on";
		GDXButton.suffix_disabled="_disabled";
		
		GDXImage.batch = new SpriteBatch();
		
		// Image that mouseMoved keeps at the cursor's virtual position.
		pointer = new GDXImage("kit_square/interface/pointeur.png");
		
		// Init Language
		new Language(Gdx.files.internal("kit_square/interface/labels.fr").read());
		
		Fonts fonts;
		// If the font list is missing, the stack trace is printed and startup goes on without
		// loaded fonts.
		try {
			fonts = new Fonts("kit_square/fonts/", "kit_square/fonts/polices.txt");
			fonts.load();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		
		// From here on, key, touch and mouse events arrive at the handlers below.
		Gdx.input.setInputProcessor(this);
		
		
		// JSON
		json = new Json();
		json.setOutputType(JsonWriter.OutputType.json);
		
		
		prefs=Gdx.app.getPreferences("PREFS_DINO");
		
		
		currentPlayer=1;
		
		Graphics.ratio=1.0f;
		
		// Init screens
		SquareGameScreen.initScreens();
		
		// screenGame exists only after initScreens above, so this call must come after it.
		GameScreen.setScreen(SquareGameScreen.screenGame); // Choose First screen
		
	}


	
	public static void initGame() {
		
	}
	
	public static void setfullscreen(){
	}
	
	public static void createBug(){
		
		
		// Names the saved report after the current time in milliseconds, so reports made in
		// different milliseconds get distinct names.
		SaveBug bug=new SaveBug("bug_"+System.currentTimeMillis());
		bug.save();
		
	}
	

	/**
	 * Maps a player to the opponent: 1 gives 2, 2 gives 1, and any other value gives 0.
	 */
	public static int getEnnemy(int player){
		if (player==1) return 2;
		if (player==2) return 1;
		
		return 0;
	}


	
	/*********************************************************************
	 * LOOP
	 ********************************************************************/
	public void render () {
		
		
		// Timer update frames
		float dt=Gdx.graphics.getDeltaTime();
		
		
		// The switch is applied first, so process and display below act on the same current screen
		// this frame.
		GameScreen.checkScreenChange();
		
		GameScreen.currentScreen.process(dt);
		
		
		// All screen drawing must fall between begin and end of the one shared batch, since
		// SpriteBatch draws only after begin.
		GDXImage.batch.begin(); // Begin Spritebatch drawing
		
		GameScreen.currentScreen.display();
		
		GDXImage.batch.end();

		
	}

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
		
		// Pressing f switches to fullscreen at the current display mode; the character is still
		// forwarded to the screen.
		if (character=='f') {
			Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
		}
		
		GameScreen.currentScreen.keyTyped(character);
		
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		// Removes the horizontal side offset, then divides by the scale: for a 1440x720 window
		// after resize, RATIO is 720/1080 ≈ 0.667 and decalageX is 80, so screenX 80 maps to x 0
		// and screenX 1360 to 1920; y has no offset.
		int x=(int) ((screenX - Graphics.decalageX) / Scene2D.RATIO);
		int y=(int) (screenY / Scene2D.RATIO);
		
		GameScreen.currentScreen.onTouchDown(x, y, pointer, button);
		
		// Returning true marks the touch as handled; the drag and move handlers return false.
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		
		int x=(int) ((screenX - Graphics.decalageX) / Scene2D.RATIO);
		int y=(int) (screenY / Scene2D.RATIO);
		
		
		GameScreen.currentScreen.onTouched(x, y,pointer,button);
		
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		
		int x=(int) ((screenX - Graphics.decalageX) / Scene2D.RATIO);
		int y=(int) (screenY / Scene2D.RATIO);
		
		GameScreen.currentScreen.mouseDragged(x,y,pointer);
		
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		
		int x=(int) ((screenX - Graphics.decalageX) / Scene2D.RATIO);
		int y=(int) (screenY / Scene2D.RATIO);
		
		GameScreen.currentScreen.mouseMoved(x,y);
		
		pointer.setPosition(x, y);
		
		return false;
	}

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

	    // Scale now comes from height, so the virtual 1080-pixel height fills the window and the
	    // leftover width is split evenly on both sides as decalageX; a square 1080x1080 window
	    // gives RATIO 1 and decalageX (1080 - 1920) / 2 = -420.
	    Scene2D.RATIO = Gdx.app.getGraphics().getHeight() / (float) Scene2D.SCREEN_HEIGHT_BASE;
	    Graphics.decalageX = (int) ((Gdx.app.getGraphics().getWidth() - (Scene2D.SCREEN_WIDTH_BASE * Scene2D.RATIO)) / 2);

        // A new camera in window pixels replaces the previous one on every resize.
        BattleScreenGame.camera = new OrthographicCamera(width, height);

    }

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	@Override
	public void dispose() {
		super.dispose();
		
		particleBuffer.dispose();
	}
	
	public static void switchPlayer(){
		// From 1 or 2 this alternates; any other value becomes 0 and stays 0 on later calls.
		currentPlayer = getEnnemy(currentPlayer);
	}
}
