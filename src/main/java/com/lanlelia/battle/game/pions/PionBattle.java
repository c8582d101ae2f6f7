/*
 * Models one battle piece as a moving ball, with life points, a current state object and
 * per-action handlers. The constructor creates the image, states, the move action, ball, texts and
 * particle effect, then resets the counters. Collisions enter through onCollisionAmis or
 * onCollisionEnnemy, run the ball physics and switch the struck pion's state; a thrown pion also
 * calls onHit. Each frame, logic and move advance the timers and the linear slowdown, and draw,
 * drawLife and drawHud render through the shared shape renderer and sprite batch. Life changes go
 * through perdVie and gagneVie, which also refresh the floating texts.
 */
package com.lanlelia.battle.game.pions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.game.Item;
import com.lanlelia.battle.game.PionController;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.battle.game.actions.MoveAction;
import com.lanlelia.battle.game.physics.Ball;
import com.lanlelia.battle.game.physics.BallPhysics;
import com.lanlelia.battle.game.pions.states.StateAttacking;
import com.lanlelia.battle.game.pions.states.StateHeal;
import com.lanlelia.battle.game.pions.states.StateHit;
import com.lanlelia.battle.game.pions.states.StateMoving;
import com.lanlelia.battle.game.pions.states.StateStand;
import com.lanlelia.battle.game.statemachine.PionAction;
import com.lanlelia.battle.game.statemachine.PionState;
import com.lanlelia.battle.screens.BattleScreenGame;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.gamelib.DrawableObject;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXImageRegion;
import com.lanlelia.gamelib.GDXSprite;
import com.lanlelia.gamelib.GDXText;
import com.lanlelia.gamelib.Geometry;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Input;
import com.lanlelia.gamelib.Position;
import com.lanlelia.gamelib.Scene2D;

import java.io.Serializable;
import java.util.HashMap;

public class PionBattle extends DrawableObject implements Serializable {

	public enum PionActionEnum {
		COOLIDE, ATTACK;
	}

	public enum PionStateEnum {
		STAND, MOVING, ATTACKING, HIT, HEAL
	}

	public enum Type {
		OEUF, ROI, FEU, EAU, AIR, TERRE
	}

	private static final Color LIFE_BLUE = new Color(0, 0.5f, 0.8f, 1);
	private static final Color LIFE_RED = new Color(0.9f, 0.02f, 0.22f, 1);
	private final static Color GREEN = new Color(0.0f, 1f, 0.0f, 1);
	private final static Color RED = new Color(1.0f, 0f, 0f, 1);
	private final static Color YELLOW = new Color(1.0f, 1f, 0f, 1);
	private final static Color ORANGE = new Color(1.0f, 0.5f, 0f, 1);

	/**
	 * Fields marked transient are not written by Java serialization; only the plain fields such as
	 * type, life, flags and the image are.
	 */
	public transient Ball ball;
	public transient PionState state;
	public transient StateMoving stateMoving;
	public transient StateAttacking stateAttacking;
	public transient StateHit stateHit;
	public transient StateHeal stateHeal;
	public transient StateStand stateStand;
	
	public transient HashMap<PionStateEnum, PionState> states;
	public transient HashMap<PionActionEnum, PionAction> pionActions;
	public transient boolean isHumanOpponent;
	public transient boolean isIA;
	public transient PionController controller;

	public Type type;

	public transient PlayerBattle player;

	public GDXImageRegion image;

	/**
	 * Diameter of the pulsing fury effect; logic grows it while canFury is set, and draw uses it
	 * as the effect size.
	 */
	protected float furyCircleSize;

	public Vector2 vecMove;

	public int id;

	public int life;
	public int lifeMax;
	
	public int radiusInitial;


	public transient GDXText textLife;
	public transient GDXText textLifeChange;

	public transient boolean isHit;

	public transient boolean isStun;

	public transient float distance_parcourue;

	public transient float speed_max;

	public boolean isEvolue; 
	public boolean isFury;

	public boolean isDead;

	public transient boolean isThrower;
	
	public boolean isThrown;

	public boolean isInFire;

	public boolean isBurning;

	public boolean isHealed;

	public int nbBounce;

	public transient ParticleEffect particles;

	private transient float lifeAlpha = 0;

	public transient boolean isFlipped;

	public boolean canFury;

	private boolean hasUseFury;

	public int nbHit;

	private float sensFireAlpha = 1;

	public GDXSprite swordCut;

	private boolean isHitAnimStarted;

	/**
	 * Builds nothing: ball, states, texts and particles stay null until they are set elsewhere.
	 */
	public PionBattle() {

	}

	public PionBattle(PlayerBattle player, Type type) {

		this.player = player;
		this.type = type;

		vecMove = new Vector2();
		setImage();
		initStates();
		initActions();

		ball = new Ball(this);

		textLife = new GDXText(Fonts.TEXT);
		textLifeChange = new GDXText(Fonts.TEXT_DEGAT);

		// reset sets life to lifeMax but does not touch textLife, so updateLife must follow it for
		// the label to show 100.
		reset();

		updateLife();

		particles = new ParticleEffect();
	}

	private void updateLife() {
		textLife.setText(life + "");
	}

	public int getLife() {
		return life;
	}

	/**
	 * Any value at or below zero is stored as 0 and calls die, and it does so on every such call,
	 * so a second call adds this pion to pionsDie again.
	 */
	public void setLife(int life) {
		this.life = life;

		if (life <= 0) {
			this.life = 0;
			die();
		}
	}
	
	public void setRadiusInitial(int radius){
		radiusInitial = radius;
		ball.setRadius(radius);
	}
	

	/**
	 * Damage goes through setLife so death is handled there. Falling to 25 or less arms fury: life
	 * 30 minus 10 gives 20, which enables it. A killing blow also sets canFury, since life is then
	 * 0.
	 */
	public void perdVie(int vie) {
		setLife(life - vie);

		if (life <= 25) {
			canFury = true;
		}

		textLifeChange.textStyle = Fonts.TEXT_DEGAT;
		textLifeChange.setText("-" + vie);

		updateLife();
	}

	public void die() {

		isDead = true;
		BattleScreenGame.pionsDie.add(this);

	}

	public int getDamage(int damage) {
		return damage;
	}

	/**
	 * The shown gain is the requested amount, not the applied one: at life 95, gagneVie(10) shows
	 * "+10" but clamps life to lifeMax, 100.
	 */
	public void gagneVie(int vie) {
		life += vie;
		isHealed = true;
		textLifeChange.textStyle = Fonts.TEXT_GAGNE_VIE;
		textLifeChange.setText("+" + vie);

		if (life > lifeMax) {
			life = lifeMax;
		}

		updateLife();
	}

	public void setImage() {

		// Indexed by enum order, so the factory's image array must follow the Type declaration
		// order.
		image = PionBattleFactory.imagesPions[type.ordinal()];

	}

	/**
	 * Input and mouse settings are wired only when a controller is already set; actions added
	 * before that keep their own defaults.
	 */
	public void addAction(PionAction pionAction) {
		pionAction.pion = this;

		if (controller != null) {
			pionAction.input = controller.inputConfiguration;
			pionAction.mouseConfig = Input.iControllers.getMouseConfiguration();
		}
		
		pionActions.put(pionAction.getEnum(), pionAction);
	}

	public void addState(PionState state) {
		states.put(state.pionStateEnum, state);
	}

	public void initStates() {
		states = new HashMap<>();
		stateStand = new StateStand(this,PionStateEnum.STAND);
		stateMoving = new StateMoving(this,PionStateEnum.MOVING);
		stateAttacking = new StateAttacking(this,PionStateEnum.ATTACKING);
		stateHit = new StateHit(this,PionStateEnum.HIT);
		stateHeal = new StateHeal(this,PionStateEnum.HEAL);

		// The starting state is assigned directly, so its init is not run here, unlike in
		// setState.
		state = stateStand;
	}

	public void initActions() {
		pionActions = new HashMap<>();
		addAction(new MoveAction());
	}

	public PionAction getAction(PionActionEnum pionActionEnum) {
		return pionActions.get(pionActionEnum);
	}

	/**
	 * Each transition should pass through here so the new state's init runs; assigning the field
	 * directly skips it.
	 */
	public void setState(PionState state) {
		this.state = state;
		state.init();
	}

	public int getHierarchy() {
		return 0;
	}


	public int getValue() {
		return 0;
	}

	/**
	 * The bounce counter saturates at 3, so a fourth or later bounce leaves it at 3.
	 */
	public void bounce() {
		nbBounce++;

		if (nbBounce > 3)
			nbBounce = 3;

		startParticle();
	}

	/**
	 * Only the other pion is forced into the moving state; this pion's state is left unchanged.
	 */
	public void onCollision(PionBattle pion) {
		BallPhysics.Collide(ball, pion.ball);
		
		pion.setState(pion.stateMoving);
	}

	public void onThrow(PionBattle ami) {

		ami.isThrown = true;
		
		ami.setState(ami.stateAttacking);
	}

	public void onCollisionAmis(PionBattle ami) {
		onCollision(ami);		
	}

	/**
	 * Collision response runs first; damage logic via onHit follows only when this pion was
	 * thrown.
	 */
	public void onCollisionEnnemy(PionBattle ennemy) {
		onCollision(ennemy);
		
		if (isThrown) {
			onHit(ennemy);
		}
	}

	/**
	 * Hit state is set first. The sword animation flag is set afterwards; it plays only once the
	 * enemy has a sword-cut sprite (the king, which has no onHit of its own, gives none). nbHit
	 * counts the hits this pion deals; the subclasses stop dealing damage after two.
	 */
	public void onHit(PionBattle ennemy) {
		
		ennemy.isHit = true;
		nbHit++;
		ennemy.setState(ennemy.stateHit);
		
		ennemy.isHitAnimStarted = true;
	}

	public void setBurning(boolean isBurning) {
		this.isBurning = isBurning;
	}

	@Override
	public void moveX(float dx) {

		ball.position.x += dx;

		updateParticles();

		textLife.moveX(dx);
	}

	@Override
	public void moveY(float dy) {

		ball.position.y += dy;

		updateParticles();

		textLife.moveY(dy);
	}

	/**
	 * Burning makes fireAlpha swing between 0 and 1 at one unit per second, so a full fade in and
	 * out lasts two seconds.
	 */
	public void logic(float dt) {
		if (isBurning) {
			fireAlpha += sensFireAlpha *dt;
			
			if (fireAlpha > 1){
				fireAlpha = 1; 
				sensFireAlpha *= -1;
			}
			
			if (fireAlpha < 0){
				fireAlpha = 0; 
				sensFireAlpha *= -1;
			}
		}
		
		// The sword-cut sprite advances only while its animation flag is set, and the flag clears
		// when the animation ends.
		if (isHitAnimStarted && swordCut != null){
			swordCut.logic(dt);
			
			if (swordCut.isAnimationFinished()){
				isHitAnimStarted = false;		
			}
		}

		if (isHit || isHealed) {
			// Keeps the damage or heal text 140 scaled units above the pion while it is shown.
			this.textLifeChange.setPosition(getPosition().x, getPosition().y + 140 * Scene2D.RATIO);
		}

		if (state.pionStateEnum == PionStateEnum.ATTACKING) {
			particles.update(dt);

			if (particles.isComplete()) {
				particles.reset();
			}
		}
		
		// The fury circle grows by 500 per second and drops back to 0 once past 500, a pulse of
		// about one second.
		if (canFury){
			furyCircleSize += 500 * dt;
			
			if (furyCircleSize > 500 ){
				furyCircleSize = 0;
			}
		}
	}

	@Override
	public Position getPosition() {
		return ball.getPosition();
	}

	@Override
	public void setInitialPosition(float x, float y) {
		ball.setPosition(x, y);
		textLife.setPosition(x, y + 140 * Scene2D.RATIO);
	}

	@Override
	public void setPosition(Position position) {
		setPosition(position.x, position.y);
	}

	@Override
	public void setPosition(float x, float y) {
		ball.setPosition(x, y);
		updateParticles();

		textLife.setPosition(x, y + 140 * Scene2D.RATIO);
	}

	/**
	 * Needs the effect to hold at least one emitter, as first() of an empty libGDX Array throws.
	 * Only x gets the screen offset.
	 */
	private void updateParticles() {
		Position pos = getPositionScale();

		ParticleEmitter emitter = particles.getEmitters().first();
		emitter.setPosition(Graphics.decalageX + pos.x, pos.y);
	}

	@Override
	public void setAlpha(float alpha) {
		super.setAlpha(alpha);

		// Also fades the player's background image, which every pion of that player draws, so the
		// change reaches them all.
		player.imageFond.setAlpha(alpha);
		image.setAlpha(alpha);
	}

	/**
	 * Particles start only for a thrown pion. The emission angle spans 30 degrees either side of
	 * the velocity mirrored on x: a velocity of (3, 4) becomes (-3, 4), about 127 degrees, giving
	 * a high range of about 97 to 157.
	 */
	public void startParticle() {
		if (isThrown == true) {
			Vector2 vAim = new Vector2(ball.velocity.x, ball.velocity.y);

			vAim.x = -vAim.x;

			float deg = vAim.angle();
			float amp = 30;

			particles.getEmitters().first().getAngle().setHigh(deg + amp, deg - amp);
			particles.getEmitters().first().getAngle().setLow(deg);

			particles.reset();
			particles.start();
		}
	}

	public void setVelocity(Vector2 vec) {

		ball.velocity.x = vec.x;
		ball.velocity.y = vec.y;

		startParticle();
	}

	public void setVelocity0(Vector2 vec) {

		setVelocity0(vec.x, vec.y);
	}

	/**
	 * V0, the launch speed used by move, is the vector's length: (300, 400) gives 500.
	 */
	public void setVelocity0(float x, float y) {
		
		ball.velocity0.x = x;
		ball.velocity0.y = y;
		ball.V0 = ball.velocity0.len();
		
		startParticle();
	}

	public void reset() {

		sensFireAlpha = 1;
		fireAlpha = 0;
		furyCircleSize = 0;
		lifeMax = 100;
		nbBounce = 0;
		distance_parcourue = 0;
		life = lifeMax;

		isHealed = false;
		isHit = false;
		isHitAnimStarted = false;
		nbHit = 0;
		isInFire = false;
		isBurning = false;
		isThrower = false;
		isThrown = false;
		canFury = false;
		hasUseFury = false;
		isDead = false;
		isStun = false;
		isEvolue = false;
	}

	public void enableCapacity() {

	}

	public void disableCapacity() {

	}

	public void fury() {
		hasUseFury = true;
	}

	public void onChangeTurn() {
		isInFire = false;

		if (isBurning) {
			perdVie(10);
			isHit = true;
		}
	}

	private Vector2 frottements = new Vector2(0, 0);

	private float time;

	private float fireAlpha;

	/**
	 * Applies a constant 200 units per second squared of drag against the current direction,
	 * independent of the linear slowdown in move.
	 */
	public void frottements(float dt) {

		Vector2 uv = ball.UnitVelocity();

		frottements.x = -uv.x * 200;
		frottements.y = -uv.y * 200;

		ball.addVelocity(frottements.x * dt, frottements.y * dt);

	}

	/**
	 * Speed falls linearly from V0 along the launch direction: with V0 at 600 it reaches zero
	 * after 3 seconds. Once it goes negative, onStop clears the velocity and the pion returns to
	 * standing.
	 */
	public void move(float dt) {
		
		time += dt;
		ball.V =  ball.V0 -200 * time;		
		
		Vector2 uv = ball.UnitVelocity0();
		
		ball.velocity.x = uv.x * ball.V;
		ball.velocity.y = uv.y * ball.V;
		
		if (ball.V < 0) {
			onStop();
			setState(stateStand);
			return;
		}
	}

	public void onStop() {
		// Resetting time lets the next launch start its slowdown from zero.
		time = 0;

		ball.velocity.set(0, 0);

		ParticleEmitter emitter = particles.getEmitters().first();
		// Parks the emitter far off screen so leftover particles are not seen.
		emitter.setPosition(-2000, -2000);

	}

	public void drawParticles() {

		// Trail particles are drawn only for a thrown pion still in the attacking state.
		if (isThrown && state.pionStateEnum == PionStateEnum.ATTACKING) {
			updateParticles();
			particles.draw(GDXImage.batch);
		}
	}

	public boolean hasCollision(Item item) {

		// Uses a strict comparison, so circles that just touch do not count as colliding.
		if (Geometry.distance(getPosition(), item.getPosition()) < ball.radius + item.radius) {
			return true;
		}

		return false;
	}

	@Override
	public String toString() {
		return (player + " - " + type + " : <" + getPosition().x + ", " + getPosition().y + ">");
	}

	/**
	 * The sweep always starts at 90 degrees, the top; angleStart and angleEnd only set how many
	 * 10-degree wedges are drawn. With angleEnd 185, i runs 0 to 180, giving 19 wedges, or 190
	 * degrees.
	 */
	private void drawLifeCircle(Position pos, float radius, int angleStart, int angleEnd, Color color) {

		double angle = 90;
		double step = 10;

		float ratio = 0;

		for (int i = angleStart; i < angleEnd; i += step) {

			double ra = Math.toRadians(angle);
			double ra2 = Math.toRadians(angle + step);

			float cx1 = (float) (Math.cos(ra) * radius);
			float cy1 = (float) (Math.sin(ra) * radius);

			float cx2 = (float) (Math.cos(ra2) * radius);
			float cy2 = (float) (Math.sin(ra2) * radius);

			angle += step;

			Graphics.shapeRenderer.setColor(color.r, color.g, color.b, 1);
			Graphics.shapeRenderer.triangle(pos.x + cx1, pos.y + cy1, pos.x + cx2, pos.y + cy2, pos.x, pos.y);
		}
	}

	public void drawLife(Position pos, float radius) {

		// Integer life is cast first so the ratio is fractional: 60 of 100 gives 0.6.
		float lifeRatio = (float) life / lifeMax;

		float rad = radius;

		// Circle mode fills a pie sector whose colour depends on the player colour; for any other
		// colour no fill is drawn.
		if (player.lifeDisplayCircle) {
			int angleEnd = (int) (lifeRatio * 360);

			Graphics.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			if (player.color == PlayerColor.WHITE) {
				drawLifeCircle(pos, rad, 0, angleEnd, LIFE_BLUE);
			} else if (player.color == PlayerColor.BLACK) {
				drawLifeCircle(pos, rad, 0, angleEnd, LIFE_RED);
			}
			Graphics.shapeRenderer.end();

			if (player.color == PlayerColor.WHITE) {
				Graphics.shapeRenderer.setColor(0.09f, 0.27f, 0.41f, 1);
			} else if (player.color == PlayerColor.BLACK) {
				Graphics.shapeRenderer.setColor(0.41f, 0.09f, 0.15f, 1);
			}
			Graphics.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			Graphics.shapeRenderer.circle(pos.x, pos.y, rad);

			// When not full, two radii mark the sector edges, one at the top and one at angleEnd
			// plus 90 degrees.
			if (life < lifeMax) {
				float cx = (float) (Math.cos(Math.toRadians(angleEnd + 90)) * rad);
				float cy = (float) (Math.sin(Math.toRadians(angleEnd + 90)) * rad);

				Graphics.shapeRenderer.line(pos.x, pos.y, pos.x, pos.y + rad);
				Graphics.shapeRenderer.line(pos.x, pos.y, pos.x + cx, pos.y + cy);
			}
			Graphics.shapeRenderer.end();
		} else {
			float paddingX = -80 * Scene2D.RATIO;
			float paddingY = -100 * Scene2D.RATIO;

			float width = 140 * Scene2D.RATIO;
			float height = 25 * Scene2D.RATIO;

			// Bar mode scales the filled width by the ratio: 0.6 gives 84 of 140 scaled units, in
			// yellow.
			updateLifeColor(lifeRatio);

			Graphics.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

			Graphics.shapeRenderer.rect(pos.x + paddingX, pos.y + paddingY, lifeRatio * width, height);
			Graphics.shapeRenderer.end();

			// Line width is raised for the outline only and set back to 1 afterwards, as it is
			// global GL state.
			Gdx.gl.glLineWidth(2);
			Graphics.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			Graphics.shapeRenderer.setColor(0, 0, 0, 1);
			Graphics.shapeRenderer.rect(pos.x + paddingX, pos.y + paddingY, width, height);
			Graphics.shapeRenderer.end();

			Gdx.gl.glLineWidth(1);
		}
	}

	private Color updateLifeColor(float lifeRatio) {

		Color color = null;

		lifeAlpha = 1;

		// Thresholds are strict, so a ratio of exactly 0.75 gives yellow, not green.
		if (lifeRatio > 0.75f)
			color = GREEN;
		else if (lifeRatio > 0.50f)
			color = YELLOW;
		else if (lifeRatio > 0.25f)
			color = ORANGE;
		else
			color = RED;

		Graphics.shapeRenderer.setColor(color);

		return color;
	}

	@Override
	public void draw() {
		if (isVisible()) {

			// Layers are drawn in order: player background, piece image, fire overlay, evolution
			// star, fury pulse. Both images are inset by 10 units per side, while the overlays use
			// the full diameter.
			Position position = getPositionScale();
			float radius = ball.radius * Scene2D.RATIO;

			if (isFlipped) {
				Graphics.drawFlippedY(player.imageFond, position.x, position.y, (ball.radius -10)*2 , (ball.radius-10)*2, 0);
			} else {
				Graphics.drawCentered(player.imageFond, position.x, position.y, (ball.radius -10)*2, (ball.radius-10)*2);
			}

			if (isFlipped) {
				Graphics.drawFlippedY(image, position.x, position.y, (ball.radius -10)*2, (ball.radius-10)*2, 0);
			} else {
				Graphics.drawCentered(image, position.x, position.y, (ball.radius - 10)*2, (ball.radius-10)*2);
			}

			if (isBurning) {
				PionBattleFactory.imageBurning.setAlpha(fireAlpha);
				if (isFlipped) {
					Graphics.drawFlippedY(PionBattleFactory.imageBurning, position.x, position.y, ball.radius * 2, ball.radius * 2, 0);
				} else {
					Graphics.drawCentered(PionBattleFactory.imageBurning, position.x, position.y, ball.radius * 2, ball.radius * 2);
				}
			}

			if (isEvolue) {
				PionBattleFactory.imageEtoile.draw(position.x - radius, position.y - radius, ball.radius * 2, ball.radius * 2);
			}
			
			if (canFury && !hasUseFury){
				Graphics.drawCentered(PionBattleFactory.effectFury, positionScaled.x, positionScaled.y, furyCircleSize, furyCircleSize);
			}
		}
	}

	public void drawHud(Position pos, float radius) {

		// Opens and closes the sprite batch itself, so it must be called while the batch is not
		// already begun.
		GDXImage.batch.begin();

		if (isHitAnimStarted && swordCut != null && swordCut.currentFrame != null){
			Position position = getPositionScale();
			
			if (isFlipped) {
				// The sword cut is drawn at four times the radius, twice the pion's diameter.
				Graphics.drawFlippedY(swordCut.currentFrame, position.x, position.y, ball.radius *4, ball.radius * 4, 0);
			} else {
				Graphics.drawCentered(swordCut.currentFrame, position.x, position.y, ball.radius *4, ball.radius * 4);
			}			
		}
		
		if (isHit || isHealed) {
			textLifeChange.draw();
		}

		GDXImage.batch.end();

	}

	/**
	 * Power grows with drag length up to six radii. With radius 50, speed_max 1000 and an aim of
	 * length 150, fac is 0.5 and the launch speed is 500; an aim of 300 or more gives full speed.
	 * The caller's aim vector is modified.
	 */
	public void attack(Vector2 aim) {

		aim.limit(speed_max);

		float fac = aim.len() / (ball.radius * 6);

		if (fac > 1)
			fac = 1;

		aim.nor();

		aim.scl(speed_max * fac);

		setVelocity0(aim);		

		setState(stateAttacking);
	}

	public boolean canThrow(PionBattle ami) {

		// The base hierarchy is 0, so two base pions can always throw each other; subclasses rank
		// by overriding getHierarchy.
		if (getHierarchy() >= ami.getHierarchy()) {
			return true;
		}

		return false;
	}

	public boolean canUseFury() {
		// Fury is usable only once per reset: fury sets hasUseFury, and only reset clears it.
		if (canFury && !hasUseFury){
			return true;
		}
		
		return false;
	}

}
