/*
 * Runs the battle screen, where a blue player and a red player take turns launching their pions at
 * each other by dragging an aim from a selected pion. onTouchDown fills the static selections with
 * the current player's pions. mouseDragged turns the drag into an aim vector through checkAim, and
 * onTouched fires one shot, or two in combo mode, through attack, which sets isPlaying. process
 * advances pion logic each frame; once every pion is back in STAND, checkTurn clears the turn
 * flags, resolves deaths in checkDies and passes the turn with changeTurn. firstInit must run
 * before init, because init resets the selections and pionsDie that firstInit creates.
 */
package com.lanlelia.battle.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.Item;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.battle.game.TestPlacements;
import com.lanlelia.battle.game.ia.BattleIA;
import com.lanlelia.battle.game.physics.BallPhysics;
import com.lanlelia.battle.game.pions.FeuBattle;
import com.lanlelia.battle.game.pions.PionBattle;
import com.lanlelia.battle.game.pions.PionBattleFactory;
import com.lanlelia.battle.network.messages.game.CoupMessage;
import com.lanlelia.battle.network.messages.game.RefreshStateMessage;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXDialog;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXImageRegion;
import com.lanlelia.gamelib.GDXToggleButton;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Language;
import com.lanlelia.gamelib.Position;
import com.lanlelia.gamelib.Scene2D;

import java.util.ArrayList;

public class BattleScreenGame extends BattleGameScreen {

	protected GDXImage decor;

	/**
	 * The controls with suffix _1 are handled when currentPlayer is playerBlue. They are static so
	 * that the static checkTurn can untoggle them at the end of each turn.
	 */
	protected GDXImage fond_menu_1;
	protected static GDXToggleButton btnCombo_1;
	protected static GDXToggleButton btnInvertAim_1;
	protected static GDXButton btnReplay_1;
	protected static GDXToggleButton btnUseCapacity_1;
	protected static GDXToggleButton btnUseFury_1;

	/**
	 * The controls with suffix _2 are the red player's equivalents, handled when currentPlayer is
	 * playerRed.
	 */
	protected GDXImage fond_menu_2;
	protected static GDXToggleButton btnCombo_2;
	protected static GDXToggleButton btnInvertAim_2;
	protected static GDXToggleButton btnUseCapacity_2;
	protected static GDXButton btnReplay_2;
	protected static GDXToggleButton btnUseFury_2;

	/**
	 * Preview that follows the finger during placing; display draws it only when isPlacing is set,
	 * it has a texture and it is visible.
	 */
	protected static GDXImage imagePlacing;

	public static PionBattle lastPion;

	/**
	 * Three slots are created in firstInit. Touch and shot handling use only slots 0 and 1; the
	 * fury toggle, getNbSelectedPions and drawAims walk all three.
	 */
	public static Selection[] selections;
	public static int currentIndex;
	/**
	 * The player whose turn it is. init sets it to blue, and switchPlayer flips it by color at
	 * each turn change.
	 */
	public static PlayerBattle currentPlayer;
	/**
	 * Pions queued for removal. checkDies removes them from their players and clears the list.
	 */
	public static Array<PionBattle> pionsDie;

	/**
	 * While true, touches go to onPlace. init sets it to true but clears it again after the test
	 * placement, so play starts at once.
	 */
	protected static boolean isPlacing;
	public PionBattle.Type currentType;
	protected boolean isActionDelete;
	/**
	 * True from a shot that passed the radius test until process sees every pion in STAND. While
	 * it is set, selecting and aiming are ignored.
	 */
	public static boolean isPlaying;
	public static boolean isDisplayLife;

	protected Array<PionBattle> allPions;
	public static Array<Item> golds;

	public static OrthographicCamera camera;
	protected static boolean isWin;
	protected static PlayerColor winnerColor;
	private static boolean isMovePossible;
	protected GDXImage imageWinBlue;
	protected GDXImage imageWinRed;

	/**
	 * When false, attack negates the aim so the pion flies opposite to the drag. It is reset to
	 * true at every turn change.
	 */
	protected static boolean isAimForward;
	protected GDXImage[] images_blocs_1;

	protected GDXImage[] images_blocs_2;
	private GDXDialog quitDialog;

	/**
	 * Accumulates idle time after a turn; after 2 seconds, process clears the hit, heal and fury
	 * flags on every pion once.
	 */
	private float textDisplayTimer;
	private static boolean hasDisplayedTexts;
	protected static TextureRegion[] arrows;
	public static ParticleEffect volcano;

	public static RefreshStateMessage lastRefreshState;
	/**
	 * In debug mode, each shot release appends two entries (null for an empty slot); replay reads
	 * the last two.
	 */
	public static ArrayList<CoupMessage> lastCoups;
	public static Music bgm_main;

	/**
	 * One selected pion and its drag. aim is endPoint minus startPoint, in the same coordinates as
	 * the pion's getPosition.
	 */
	class Selection{
		public Selection(){

		}
		public PionBattle pion;
		public Vector2 aim = new Vector2();
		public Vector2 startPoint = new Vector2();
		public Vector2 endPoint = new Vector2();
		public boolean isAimed = false;

		public void reset(){
			isAimed = false;
			pion=null;
			aim.set(0, 0);
			startPoint.set(0, 0);
			endPoint.set(0, 0);
		}

	}

	/**
	 * Loads every texture, sound, button and effect once. It also creates both players, the three
	 * selection slots, the camera, the shape renderer and the quit dialog.
	 */
	@Override
	public void firstInit() {

		decor = new GDXImage(BattleGame.KIT_DIRECTORY+"/images/decors/decor_terre.png");

		// Three arrow sizes; drawAim picks one by aim length.
		arrows = new TextureRegion[3];
		for(int i=0; i< 3; i++){
			arrows[i] = new TextureRegion(new Texture(BattleGame.KIT_DIRECTORY+"/images/interface/fleche"+i+".png"));
		}

		bgm_main = Gdx.audio.newMusic(Gdx.files.internal(BattleGame.KIT_DIRECTORY+"/sons/main_theme.mp3"));

		fond_menu_1 = new GDXImage(BattleGame.KIT_DIRECTORY+"/images/interface/fond_menu_blue.png");
		Graphics.setPosition(fond_menu_1, 1770, 0);

		btnCombo_1 = new GDXToggleButton(
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/combo_off.png"),
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/combo_on.png")
				);
		Graphics.setPosition(btnCombo_1, 1781, 50);

		btnInvertAim_1 = new GDXToggleButton(
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/invert_aim_up.png"),
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/invert_aim_down.png")
				);
		Graphics.setPosition(btnInvertAim_1, 1781, 250);

		btnReplay_1 = new GDXButton(BattleGame.KIT_DIRECTORY+"/images/boutons/replay", true, false, false);
		Graphics.setPosition(btnReplay_1, 1781, 450);

		btnUseCapacity_1 = new GDXToggleButton(
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/use_capacity_off.png"),
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/use_capacity_on.png")
				);
		Graphics.setPosition(btnUseCapacity_1, 1781, 700);

		btnUseFury_1 = new GDXToggleButton(
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/use_fury_off.png"),
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/use_fury_on.png")
				);
		Graphics.setPosition(btnUseFury_1, 1781, 898);

		fond_menu_2 = new GDXImage(BattleGame.KIT_DIRECTORY+"/images/interface/fond_menu_red.png");
		Graphics.setPosition(fond_menu_2, 0, 0);

		btnReplay_2 = new GDXButton(BattleGame.KIT_DIRECTORY+"/images/boutons/replay", true, false, false);
		Graphics.setPosition(btnReplay_2, 0+11, 450);

		btnCombo_2 = new GDXToggleButton(
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/combo_off.png"),
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/combo_on.png")
				);
		Graphics.setPosition(btnCombo_2, 0+11, 50);

		// The textures are the reverse of btnInvertAim_1, so the red player's untoggled button
		// shows the down image.
		btnInvertAim_2 = new GDXToggleButton(
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/invert_aim_down.png"),
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/invert_aim_up.png")
				);
		Graphics.setPosition(btnInvertAim_2, 0+11, 250);

		btnUseCapacity_2 = new GDXToggleButton(
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/use_capacity_off.png"),
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/use_capacity_on.png")
				);
		Graphics.setPosition(btnUseCapacity_2, 0+11, 700);

		btnUseFury_2 = new GDXToggleButton(
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/use_fury_off.png"),
				new Texture(BattleGame.KIT_DIRECTORY+"/images/boutons/use_fury_on.png")
				);
		Graphics.setPosition(btnUseFury_2, 0+11, 898);

		imageWinBlue = new GDXImage(BattleGame.KIT_DIRECTORY+"/images/interface/win_blue.png");
		Graphics.setPosition(imageWinBlue, 644, 142);

		imageWinRed = new GDXImage(BattleGame.KIT_DIRECTORY+"/images/interface/win_red.png");
		Graphics.setPosition(imageWinRed, 644, 142);

		PionBattleFactory.initImages();
		PionBattleFactory.initSounds();

		imagePlacing = new GDXImage();

		// Red is BLACK and blue is WHITE. switchPlayer, the IA check in changeTurn and the choice
		// of win image in display all rely on this mapping.
		BattleGame.playerRed = new PlayerBattle(PlayerColor.BLACK);
		BattleGame.playerBlue = new PlayerBattle(PlayerColor.WHITE);

		BattleGame.playerRed.imageFond = new GDXImageRegion(PionBattleFactory.atlasPions.findRegion("fond_pion_black2"));
		BattleGame.playerBlue.imageFond = new GDXImageRegion(PionBattleFactory.atlasPions.findRegion("fond_pion_white2"));

		pionsDie = new Array<PionBattle>();
		selections = new Selection[3];
		for(int i=0;i < selections.length;i++){
			selections[i] = new Selection();
		}

		camera = new OrthographicCamera();
		Graphics.shapeRenderer = new ShapeRenderer();

		quitDialog = new GDXDialog() {
			@Override
			public void onYes() {
				BattleScreenGame.changeScreen(BattleScreenGame.screenIntro);
			}

		};

		volcano = new ParticleEffect();
		// The effect is loaded from a fixed kit_battle path. Its first emitter is placed relative
		// to Graphics.decalageX, then the effect is reset and started.
		volcano.load(Gdx.files.internal("kit_battle/images/particles/volcano.fx"), Gdx.files.internal("kit_battle/images/particles"));
		volcano.getEmitters().first().setPosition(Graphics.decalageX+50, 150);
		volcano.reset();
		volcano.start();

		lastCoups = new ArrayList<CoupMessage>();

	}

	/**
	 * Resets per-game state for a new round. Both players' pion lists are cleared, then
	 * TestPlacements fills them, and allPions is rebuilt from the result with blue pions first.
	 * Red becomes the IA player.
	 */
	@Override
	public void init() {
		hasDisplayedTexts = false;
		textDisplayTimer = 0;
		isPlacing = true;
		isWin = false;
		isPlaying = false;
		pionsDie.clear();
		for(int i=0;i < selections.length;i++){
			selections[i].reset();
		}
		isDisplayLife = true;
		currentIndex = 0;
		isAimForward = true;

		currentPlayer = BattleGame.playerBlue;
		BattleGame.playerRed.init();
		BattleGame.playerBlue.init();
		BattleGame.playerRed.pions.clear();
		BattleGame.playerBlue.pions.clear();
		allPions = new Array<PionBattle>();
	

		TestPlacements.initTest3Terres();
		
		for(final PionBattle pion: BattleGame.playerBlue.pions){
			allPions.add(pion);
		}
		for(final PionBattle pion: BattleGame.playerRed.pions){
			allPions.add(pion);
		}

		isPlacing = false;
		BattleIA.IAPlayer = BattleGame.playerRed;
		BattleIA.HumanPlayer = BattleGame.playerBlue;
	}

	@Override
	public void finish() {}

	/**
	 * Picking a type to place leaves delete mode.
	 */
	protected void setCurrentType(final PionBattle.Type type) {
		currentType = type;
		isActionDelete = false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		quitDialog.show(Language.tr("quit.game"), Language.tr(""));
	}

	/**
	 * Selects the current player's pion under the finger. Stunned pions are skipped, so the loop
	 * keeps looking. Outside combo, slot 0 is replaced each time. In combo, the first touch fills
	 * slot 0 and any later touch replaces slot 1, until checkTurn resets the slots.
	 */
	@Override
	public void onTouchDown(final int x, final int y, final int pointer, final int button) {
		if(BattleGame.isNetwork && GDXGameNet.playerNet.isWaiting){
			return;
		}
		super.onTouchDown(x, y, pointer, button);
		if(isPlacing || isPlaying){
			return;
		}

		for(final PionBattle pion:currentPlayer.pions){

			if(isClicked(pion,x,y)){
				if(pion.isStun){
					continue;
				}
				if(currentPlayer.isUsingCombo==false){
					selections[0].pion=pion;
					return;
				}
				else if(currentPlayer.isUsingCombo==true){
					if(selections[0].pion!=null){
						selections[1].pion=pion;
					}
					else{
						selections[0].pion=pion;
					}
					return;
				}
			}
		}
	}

	/**
	 * Rebuilds the aim from the pion's position to the drag point. Example: a pion at (500, 800)
	 * dragged to (560, 720) gives an aim of (60, -80), of length 100. The end point is also tested
	 * against the player's own pions, and the result is stored in isMovePossible.
	 */
	private void checkAim(final Selection selection,final int x, final int y){
		if((isPlaying || selection.pion==null)){
			return;
		}
		selection.endPoint.set(x, y);
		selection.startPoint.set(selection.pion.getPosition().x, selection.pion.getPosition().y);
		selection.aim.x = selection.endPoint.x - selection.startPoint.x;
		selection.aim.y = selection.endPoint.y - selection.startPoint.y;

		if (hasCollisionPionsAmis(selection.pion, selection.endPoint)) {
			isMovePossible = false;
		}
		else{
			isMovePossible = true;
		}
	}

	@Override
	public void mouseDragged(final int x, final int y, final int pointer) {
		if(BattleGame.isNetwork && GDXGameNet.playerNet.isWaiting){
			return;
		}
		// Only drags inside the play band between y 150 and 1770 count; the menu areas lie outside
		// it.
		if (y > 150 && y < 1770) {
			if(isPlacing){
				imagePlacing.setVisible(true);
				// The preview is offset by 64 on both axes from the touch point.
				imagePlacing.setPosition(x - 64, y - 64);
			}
			else if(currentPlayer.isUsingCombo==false){
				final Selection selection=selections[0];
				if(selection.pion!=null){
					checkAim(selection,x,y);
				}
			}
			else if(currentPlayer.isUsingCombo==true){
				// In combo, slot 0 is aimed until onTouched marks it aimed on release; further
				// drags then aim slot 1. checkAim itself ignores an empty slot.
				final Selection selection=selections[0];
				if(selection.isAimed!=true){
					checkAim(selection,x,y);
				}
				else{

					checkAim(selections[1],x,y);
				}
			}
		}
	}

	@Override
	public void fling(final float velocityX, final float velocityY, final int button){}

	/**
	 * In delete mode, removes the pion at the point; otherwise places one only once a type has
	 * been chosen.
	 */
	private void onPlace(final int x, final int y){
		if(isActionDelete){
			deletePion(x, y);
		}
		else{
			if(currentType != null){
				placePion(x, y);
			}
		}
	}

	/**
	 * Only in debug mode does it store a RefreshStateMessage for replay to execute later.
	 */
	private void saveState(){
		if (BattleGame.isDebug) {
			lastRefreshState = new RefreshStateMessage();
		}
	}

	/**
	 * Release handling, in priority order: the open quit dialog takes the touch, a waiting network
	 * player is ignored, placing goes to onPlace, and a won game restarts. An idle game fires the
	 * shot inside the play band and otherwise treats the touch as a menu click.
	 */
	@Override
	public void onTouched(final int x, final int y, final int pointer, final int button) {
		if (quitDialog.isVisible()) {
			quitDialog.onTouchDown(x, y);
		}
		else{
			if(BattleGame.isNetwork && GDXGameNet.playerNet.isWaiting){
				return;
			}
			if(isPlacing){
				onPlace(x, y);
			}
			else if (isWin) {
				reset();
			}
			else if(isPlaying==false){

				if(y>=150 && y<=1770){
					try{
					if(currentPlayer.isUsingCombo==false){
						attack(selections[0]);
					}
					else if(currentPlayer.isUsingCombo==true){
						// A slot counts as aimed only when its aim is longer than the pion's
						// radius, so a short drag never fires. Both combo slots must be aimed
						// before both shots go off together.
						if(selections[0].pion!=null && selections[0].aim.len()>selections[0].pion.ball.radius){
							selections[0].isAimed=true;
						}
						if(selections[1].pion!=null && selections[1].aim.len()>selections[1].pion.ball.radius){
							selections[1].isAimed=true;
						}
						if(selections[0].pion!=null && selections[1].pion!=null && selections[0].isAimed && selections[1].isAimed){
							attack(selections[0]);
							attack(selections[1]);
						}
					}
					}catch(final NullPointerException e){
						e.printStackTrace();
					}
					// Selected pions are marked as throwers whether or not a shot actually fired.
					if(selections[0].pion!=null){
						selections[0].pion.isThrower=true;
					}
					if(selections[1].pion!=null){
						selections[1].pion.isThrower=true;
					}
					if(BattleGame.isDebug  ){
						if(selections[0].pion!=null){
							lastCoups.add(new CoupMessage(selections[0].pion.player.color, selections[0].pion.id, selections[0].aim));
						}
						else{
							lastCoups.add(null);
						}
						if(selections[1].pion!=null){
							lastCoups.add(new CoupMessage(selections[1].pion.player.color, selections[1].pion.id, selections[1].aim));
						}
						else{
							lastCoups.add(null);
						}
					}

				}
				else{

					onMenuClick(x,y);


				}
			}
		}
	}

	/**
	 * Only the current player's buttons react, and each click acts on the first matching button.
	 * Fury copies the button's toggled state to every selected pion whose canUseFury allows it.
	 */
	private void onMenuClick(final int x, final int y){
		if(currentPlayer==BattleGame.playerBlue){
			if(btnInvertAim_1.isClicked(x, y)){
				isAimForward=!isAimForward;
				return;
			}
			else if(btnCombo_1.isClicked(x, y)){
				currentPlayer.isUsingCombo=!currentPlayer.isUsingCombo;
				return;
			}
			else if(btnUseFury_1.isClicked(x, y)){
				for(int i=0;i < selections.length;i++){
					final Selection selection=selections[i];
					if((selection.pion!=null) && selection.pion.canUseFury()){
						selection.pion.isFury=btnUseFury_1.isToggled;
					}
				}
				return;
			}

		}
		else if(currentPlayer==BattleGame.playerRed){
			if(btnInvertAim_2.isClicked(x, y)){
				isAimForward=!isAimForward;
				return;
			}
			else if(btnCombo_2.isClicked(x, y)){
				currentPlayer.isUsingCombo=!currentPlayer.isUsingCombo;
				return;
			}
			else if(btnUseFury_2.isClicked(x, y)){
				for(int i=0;i < selections.length;i++){
					final Selection selection=selections[i];
					if((selection.pion!=null) && selection.pion.canUseFury()){
						selection.pion.isFury=btnUseFury_2.isToggled;
					}
				}
				return;
			}
		}

	}
	/**
	 * Counts the filled slots among all three.
	 */
	private int getNbSelectedPions(){
		int result=0;
		for(int i=0;i < selections.length;i++){
			final Selection selection=selections[i];
			if(selection.pion!=null){
				result++;
			}
		}
		return result;
	}

	/**
	 * Recomputes the aim from the stored points and negates it when aiming is inverted; for
	 * example, (60, -80) becomes (-60, 80). Clearing isAimed means a combo needs a fresh release
	 * to fire again. In network play, the shot is sent to the opponent before it is applied
	 * locally.
	 */
	private void attack(final Selection selection){
		if(selection.pion!=null){
			selection.aim.x = selection.endPoint.x - selection.startPoint.x;
			selection.aim.y = selection.endPoint.y - selection.startPoint.y;

			if(isAimForward()==false){
				selection.aim.scl(-1);
			}
			selection.isAimed=false;
			if(BattleGame.isNetwork){
				GDXGameNet.clientToServer.sendToOpponent(new CoupMessage(selection.pion.player.color, selection.pion.id, selection.aim));
			}
			attack(selection.pion,selection.aim);
		}
	}

	/**
	 * Tests the point with the selected pion's radius against each ball of the same player. The
	 * loop includes the selected pion itself, so a point overlapping its own ball also counts as a
	 * collision.
	 */
	private boolean hasCollisionPionsAmis(final PionBattle selectedPion,final Vector2 pointSelection)
	{

		final PlayerBattle player=selectedPion.player;
		for(final PionBattle pion:player.pions){
			if (BallPhysics.isCollision(pointSelection.x,pointSelection.y,selectedPion.ball.radius, pion.ball)) {
				return true;
			}
		}
		return false;

	}

	/**
	 * The shot is applied only when the aim is longer than the radius. Only then does isPlaying
	 * start the move phase and the debug state get saved.
	 */
	public void attack(final PionBattle pion,final Vector2 aim) {
		if(aim.len()>pion.ball.radius){
			pion.attack(aim);
			isPlaying = true;
			saveState();
		}
	}

	/**
	 * Resets both players before init rebuilds the round.
	 */
	private void reset(){
		BattleGame.playerRed.reset();
		BattleGame.playerBlue.reset();
		init();
	}

	private void deletePion(final int x, final int y)
	{
	}

	/**
	 * Runs once every pion has stopped. The order matters: toggles and per-turn flags are cleared
	 * for the outgoing player, dead pions are removed, and only then, unless the game is won, does
	 * changeTurn switch currentPlayer. Selections are cleared last, so nothing carries into the
	 * next turn.
	 */
	public static void checkTurn(){
		// Only the outgoing player's combo flag is cleared; the toggles of both sides are reset.
		currentPlayer.isUsingCombo=false;
		btnCombo_1.setToggled(false);
		btnCombo_2.setToggled(false);
		isAimForward=true;
		btnInvertAim_1.setToggled(false);
		btnInvertAim_2.setToggled(false);
		btnUseCapacity_1.setToggled(false);
		btnUseCapacity_2.setToggled(false);
		btnUseFury_1.setToggled(false);
		btnUseFury_2.setToggled(false);

		hasDisplayedTexts = false;
		// The per-shot flags are cleared here only for the outgoing player; the idle timer in
		// process clears them on both sides later.
		for (int i = 0; i < currentPlayer.pions.size; i++) {
			final PionBattle pion = currentPlayer.pions.get(i);
			pion.isFury = false;
			pion.isHit = false;
			pion.nbHit = 0;
			pion.isHealed = false;
		}

		checkDies();
		if(isWin==false){
			changeTurn();
		}
		for(int i=0;i < selections.length;i++){
			selections[i].reset();
		}
		// Sends a RefreshStateMessage only when playerNet.isWaiting is false, then clears that
		// flag either way.
		if(BattleGame.isNetwork){
			if(GDXGameNet.playerNet.isWaiting==false){
				GDXGameNet.clientToServer.sendToOpponent(new RefreshStateMessage());
			}
			GDXGameNet.playerNet.isWaiting=false;
		}
	}

	/**
	 * Resolves the pions collected in pionsDie during the last shot. A dead ROI ends the game at
	 * once and returns before the clear, so any pions after it stay in pionsDie (until init clears
	 * it) and are not removed from their player. The winner is the dead king's enemy.
	 */
	private static void checkDies() {
		if (pionsDie.size > 0) {
			for (int i = 0; i < pionsDie.size; i++) {
				final PionBattle pion = pionsDie.get(i);
				if (pion.type == PionBattle.Type.ROI) {
					isWin = true;
					winnerColor = BattleGame.getEnnemy(pion.player).color;
					return;
				}
				pion.player.pions.removeValue(pion, true);
			}
		}
		pionsDie.clear();
		// After the removals, a side left with only its ROI also loses. Example: blue holds an ROI
		// and one other pion; if that pion dies, blue's size becomes 1 and red wins. If both sides
		// are reduced to a lone ROI, blue is checked first, so red wins.
		if (BattleGame.playerBlue.pions.size == 1) {
			final PionBattle pion = BattleGame.playerBlue.pions.get(0);
			if (pion.type == PionBattle.Type.ROI) {
				isWin = true;
				winnerColor = BattleGame.playerRed.color;
				return;
			}
		}
		if (BattleGame.playerRed.pions.size == 1) {
			final PionBattle pion = BattleGame.playerRed.pions.get(0);
			if (pion.type == PionBattle.Type.ROI) {
				isWin = true;
				winnerColor = BattleGame.playerBlue.color;
				return;
			}
		}
	}

	/**
	 * Clears stun and calls onChangeTurn on the outgoing player's pions before handing the turn to
	 * the other color.
	 */
	private static void switchPlayer() {
		for (int i = 0; i < currentPlayer.pions.size; i++) {
			final PionBattle pion = currentPlayer.pions.get(i);
			pion.isStun = false;
			pion.onChangeTurn();
		}
		if (currentPlayer.color == PlayerColor.WHITE) {
			currentPlayer = BattleGame.playerRed;
		}else if (currentPlayer.color == PlayerColor.BLACK) {
			currentPlayer = BattleGame.playerBlue;
		}
	}

	/**
	 * Clears the thrown and thrower marks. Only on Android, and only in local two-player games,
	 * the pions' flip state is toggled each turn.
	 */
	private static void resetPlayerTurn(final PlayerBattle player) {
		for (int i = 0; i < player.pions.size; i++) {
			final PionBattle pion = player.pions.get(i);
			pion.isThrown = false;
			pion.isThrower = false;
			if(Gdx.app.getType()==Application.ApplicationType.Android){
				if(BattleGame.isNetwork==false && BattleGame.isIA==false){
					pion.isFlipped = !pion.isFlipped;
				}
			}
		}
	}

	/**
	 * Hands the turn back to the other player and restores the debug snapshot if there is one. It
	 * then re-executes the last two recorded shots, newest first. lastCoups must hold at least two
	 * entries, or get throws.
	 */
	public void replay(){
		currentPlayer = BattleGame.getEnnemy(currentPlayer);
		if(lastRefreshState != null){
			lastRefreshState.execute();
		}
		final CoupMessage coup1 = lastCoups.get(lastCoups.size() -1 );
		if(coup1 != null){
			coup1.execute();
		}
		final CoupMessage coup2 = lastCoups.get(lastCoups.size() -2 );
		if(coup2 != null){
			coup2.execute();
		}
	}

	/**
	 * Resets both players before switching. In IA mode, the IA plays as soon as the turn reaches
	 * BLACK, the red player.
	 */
	public static void changeTurn(){
		resetPlayerTurn(BattleGame.playerBlue);
		resetPlayerTurn(BattleGame.playerRed);
		switchPlayer();
		if(isPlacing==false){

			if(BattleGame.isIA==true){
				if(currentPlayer.color==PlayerColor.BLACK){
					BattleIA.playIA();
				}
			}
		}
	}

	protected void placePion(final int x, final int y)
	{
	}

	/**
	 * A hit is a touch strictly inside the pion's radius around its position.
	 */
	private boolean isClicked(final PionBattle pion,final int x,final int y){
		final Vector2 vec=new Vector2(x-pion.getPosition().x,y-pion.getPosition().y);
		if(vec.len()<pion.ball.radius){
			return true;
		}
		return false;
	}

	/**
	 * Pion logic always runs. During a move phase, the turn ends only when every pion on both
	 * sides is in STAND. A fury pion in slot 0 keeps the phase open by returning early, which also
	 * skips the Escape check below.
	 */
	@Override
	public void process(final float dt) {
		for (int i = 0; i < BattleGame.playerBlue.pions.size; i++) {
			final PionBattle pion = BattleGame.playerBlue.pions.get(i);
			pion.logic(dt);
		}
		for (int i = 0; i < BattleGame.playerRed.pions.size; i++) {
			final PionBattle pion = BattleGame.playerRed.pions.get(i);
			pion.logic(dt);
		}

		if (!isPlacing) {
			if (isPlaying) {

				BattleGame.playerRed.logic(dt);
				BattleGame.playerBlue.logic(dt);
				boolean isAllMoved = true;

				for (int i = 0; i < BattleGame.playerBlue.pions.size; i++) {
					final PionBattle pion = BattleGame.playerBlue.pions.get(i);

					if (pion.state.pionStateEnum != PionBattle.PionStateEnum.STAND) {
						isAllMoved = false;
						break;
					}
				}

				for (int i = 0; i < BattleGame.playerRed.pions.size; i++) {
					final PionBattle pion = BattleGame.playerRed.pions.get(i);
					if (pion.state.pionStateEnum!=PionBattle.PionStateEnum.STAND) {
						isAllMoved = false;
						break;
					}
				}
				if(selections[0].pion!=null){
					if(selections[0].pion.isFury){
						return;
					}
				}

				if (isAllMoved) {
					isPlaying = false;
					checkTurn();
				}
			}
			else{
				// When idle, the flags are cleared after 2 seconds, once per turn, because
				// checkTurn resets hasDisplayedTexts.
				if (hasDisplayedTexts == false) {
					textDisplayTimer += dt;
					if (textDisplayTimer > 2)
					{
						textDisplayTimer = 0;
						hasDisplayedTexts = true;
						for (int i = 0; i < BattleGame.playerBlue.pions.size; i++) {
							final PionBattle pion = BattleGame.playerBlue.pions.get(i);
							pion.isFury = false;
							pion.isHit = false;
							pion.nbHit = 0;
							pion.isHealed = false;
						}
						for (int i = 0; i < BattleGame.playerRed.pions.size; i++) {
							final PionBattle pion = BattleGame.playerRed.pions.get(i);
							pion.isFury = false;
							pion.isHit = false;
							pion.nbHit = 0;
							pion.isHealed = false;
						}
					}
				}
			}
		}
		if(Gdx.app.getType() == Application.ApplicationType.Desktop){
			// Escape acts as the back button on desktop.
			if(Gdx.input.isKeyPressed(Input.Keys.ESCAPE)){
				onBackPressed();
			}
		}
	}

	/**
	 * Draws each pion's particles, blue side first.
	 */
	public static  void drawParticles(){

		for (int i = 0; i < BattleGame.playerBlue.pions.size; i++) {
			final PionBattle pion = BattleGame.playerBlue.pions.get(i);
			pion.drawParticles();
		}
		for (int i = 0; i < BattleGame.playerRed.pions.size; i++) {
			final PionBattle pion = BattleGame.playerRed.pions.get(i);
			pion.drawParticles();
		}

	}
	/**
	 * Layers are drawn back to front: decor, HUD backs, then selection circles with the shape
	 * renderer between batch sessions. Next come the overlay, placing preview, menu, pions, win
	 * image and, last, the dialog on top. In network play, the menu shows only on the local side's
	 * turn: blue for the host, red for the guest.
	 */
	@Override
	public void display() {
		GDXImage.batch.begin();
		decor.draw();
		GDXImage.batch.end();

		BattleGame.playerRed.drawHudBack();
		BattleGame.playerBlue.drawHudBack();

		if(isPlaying==false){
			for(int i=0;i < selections.length;i++){
				final Selection selection=selections[i];
				if(selection.pion!=null){
					drawSelection(selection);
				}
			}
		}

		GDXImage.batch.begin();

		if (GameScreen.currentScreen == screenGame  || GameScreen.currentScreen == screenTutorialLiveScreenGame)
		{
			GDXImage.batch.draw(Graphics.particleRegion, 0.0f, 0.0f, 0, 0, Gdx.app.getGraphics().getWidth(),
					Gdx.app.getGraphics().getHeight(), 1.0f, 1.0f, 0.0f);
		}
		if(isPlacing && imagePlacing.texture != null && imagePlacing.isVisible()){
			imagePlacing.draw();
		}
		if(BattleGame.isNetwork==true){
			if(GDXGameNet.playerNet.isHote==true && currentPlayer==BattleGame.playerBlue){
				drawMenu();
			}
			else if(GDXGameNet.playerNet.isHote==false && currentPlayer==BattleGame.playerRed){
				drawMenu();
			}
		}
		else{
			drawMenu();
		}

		for (int i = 0; i < BattleGame.playerBlue.pions.size; i++) {
			final PionBattle pion = BattleGame.playerBlue.pions.get(i);
			pion.draw();
		}
		for (int i = 0; i < BattleGame.playerRed.pions.size; i++) {
			final PionBattle pion = BattleGame.playerRed.pions.get(i);
			pion.draw();
		}
		if(isWin){
			if(winnerColor==PlayerColor.BLACK){
				imageWinRed.draw();
			}
			else if(winnerColor==PlayerColor.WHITE){
				imageWinBlue.draw();
			}
		}

		quitDialog.display();
		GDXImage.batch.end();
	}

	/**
	 * Blue's menu background is drawn along the bottom and red's along the top, at y 1770. Each
	 * button gets the player's imageFond behind it at 128 by 128.
	 */
	private void drawMenu() {
		if(currentPlayer==BattleGame.playerBlue){
			GDXImage.draw(fond_menu_1.texture, 0, 0, 1080*Scene2D.RATIO, 150*Scene2D.RATIO);

			currentPlayer.imageFond.draw(btnInvertAim_1.positionScaled.x, btnInvertAim_1.positionScaled.y, 128, 128);
			btnInvertAim_1.draw();

			currentPlayer.imageFond.draw(btnCombo_1.positionScaled.x, btnCombo_1.positionScaled.y, 128, 128);
			btnCombo_1.draw();

			currentPlayer.imageFond.draw(btnUseFury_1.positionScaled.x, btnUseFury_1.positionScaled.y, 128, 128);
			btnUseFury_1.draw();

		}
		else if(currentPlayer==BattleGame.playerRed){
			GDXImage.draw(fond_menu_2.texture, 0, 1770*Scene2D.RATIO, 1080*Scene2D.RATIO, 150*Scene2D.RATIO);

			currentPlayer.imageFond.draw(btnInvertAim_2.positionScaled.x, btnInvertAim_2.positionScaled.y, 128, 128);
			btnInvertAim_2.draw();

			currentPlayer.imageFond.draw(btnCombo_2.positionScaled.x, btnCombo_2.positionScaled.y, 128, 128);
			btnCombo_2.draw();

			currentPlayer.imageFond.draw(btnUseFury_2.positionScaled.x, btnUseFury_2.positionScaled.y, 128, 128);
			btnUseFury_2.draw();
		}
	}

	/**
	 * Draws a yellow disc of radius plus 10, scaled and shifted by decalageX. Because display
	 * draws it before the pions, it appears as a ring around the pion.
	 */
	public void drawSelection(final Selection selection){
		final Position pos = selection.pion.getPositionScale();
		pos.x+=Graphics.decalageX;
		Graphics.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		Graphics.shapeRenderer.setColor(1, 1, 0, 1);
		Graphics.shapeRenderer.circle(pos.x, pos.y, (selection.pion.ball.radius+10)*Scene2D.RATIO);
		Graphics.shapeRenderer.end();
	}

	/**
	 * Chooses the arrow by aim length compared with the radius. Example with radius 40: lengths
	 * 100, 200 and 300 give arrows 0, 1 and 2. The scale stretches the arrow region to the aim
	 * length. Forward aim is drawn from the pion; inverted aim is drawn at the end point with the
	 * vertical scale negated.
	 */
	public static void drawAim(final Selection selection){
		if((selection.pion!=null) && selection.aim.len()>selection.pion.ball.radius){
			final float angleArrow = -selection.aim.angle() - 90;
			TextureRegion arrow;

			if (selection.aim.len() < selection.pion.ball.radius * 3) {
				arrow = arrows[0];
			}
			else if (selection.aim.len() < selection.pion.ball.radius * 6) {
				arrow = arrows[1];
			}
			else {
				arrow = arrows[2];
			}

			final float scale = selection.aim.len() / arrow.getRegionHeight();

			GDXImage.batch.begin();

			GDXImage.batch.setColor(1, 1, 1, 0.8f);
			if(isAimForward()){
				GDXImage.batch.draw(arrow, selection.pion.positionScaled.x - 32*Scene2D.RATIO, selection.pion.positionScaled.y, 32*Scene2D.RATIO, 0,arrow.getRegionWidth()*Scene2D.RATIO,arrow.getRegionHeight()*Scene2D.RATIO, scale, scale, angleArrow);

			}
			else{
				final float x=Graphics.decalageX+Graphics.getPositionScaleX(selection.endPoint.x);
				final float y=Graphics.getPositionScaleY(selection.endPoint.y);
				GDXImage.batch.draw(arrow, x - 32*Scene2D.RATIO, y, 32*Scene2D.RATIO, 0,arrow.getRegionWidth()*Scene2D.RATIO,arrow.getRegionHeight()*Scene2D.RATIO, scale, -scale, angleArrow);
			}
			// A FEU pion in fury also draws its own fury aim.
			if(selection.pion.type==PionBattle.Type.FEU){
				if(selection.pion.isFury){
					final FeuBattle feu = (FeuBattle) selection.pion;
					feu.drawFuryAim(selection.aim);
				}
			}
			GDXImage.batch.end();


		}

	}

	private static boolean isAimForward() {
		return isAimForward;
	}

	/**
	 * Draws the HUD fronts when life display is on, and the aim arrows only between shots.
	 */
	@Override
	public void displayOSD()
	{
		if(isDisplayLife){
			BattleGame.playerRed.drawHudFront();
			BattleGame.playerBlue.drawHudFront();
		}
		if(isPlaying==false){

			drawAims();
		}
	}

	/**
	 * Draws each slot; drawAim skips empty slots and aims no longer than the radius.
	 */
	public static void drawAims(){
		for(int i=0;i < selections.length;i++){
		final Selection selection=selections[i];
			drawAim(selection);
		}
	}
}
