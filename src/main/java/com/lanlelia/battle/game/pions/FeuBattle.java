/*
 * Fire piece: besides type-based damage on hit, it may set enemies burning and has two ranged
 * attacks. shootFire launches fireballs from a fixed pool, each moving and drawing its own
 * particle effect. In fury, attack aims a flame-thrower effect and calls fury, which costs 25 life
 * to every enemy inside a 60-degree cone. The cone's direction is the angle saved by drawFuryAim,
 * so that method must be called with the aim before attack. logic then plays the flames until the
 * effect ends, then clears the fury flags.
 */
package com.lanlelia.battle.game.pions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.gamelib.DrawableObject;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Position;

public class FeuBattle extends PionBattle {
	/**
	 * Pool of nbShootMax fireballs; indexShoot picks the next one, and once it reaches nbShootMax
	 * shootFire does nothing.
	 */
	private FireBall[] fireballs;
	public int nbShootMax = 10;
	public int indexShoot=0;
	ParticleEffect particlesLanceFlammes;
	
	/**
	 * Set by fury() so that logic only plays the flame effect once an attack has started it.
	 */
	private boolean hasBeganFury;
	
	/**
	 * Reused each frame by drawFuryAim to hold the two edges of the cone.
	 */
	private Vector2 segment1=new Vector2();
	private Vector2 segment2=new Vector2();
	private float angleFury;
	
	/**
	 * A projectile that stays hidden until shot; while visible it moves by its velocity and its
	 * particle emitter follows it.
	 */
	class FireBall extends DrawableObject{
		public ParticleEffect particles;
		public Vector2 aim=new Vector2();
		public Vector2 velocity=new Vector2();
		public float radius=35;
		
		public FireBall() {
			particles=new ParticleEffect();
		}
		
		public void init(){
			setVisible(false);
		}
		
		public void logic(float dt) {
			if(isVisible()){
				moveX(velocity.x*dt);
				moveY(velocity.y*dt);
				getPositionScale();
				// The emitter is placed at the scaled position, shifted by Graphics.decalageX, so
				// the effect is drawn in screen space.
				particles.getEmitters().first().setPosition(Graphics.decalageX+positionScaled.x,positionScaled.y);
				particles.update(dt);
			}
		}
		
		@Override
		public void draw(){
			if(isVisible()){
				particles.draw(GDXImage.batch);
			}
		}
	}
	/**
	 * This constructor leaves fireballs and the flame effect unset, so shootFire and attack in
	 * fury need the other constructor.
	 */
	public FeuBattle(){
	}

	public FeuBattle(PlayerBattle player, Type type) {
		super(player,type);
		fireballs=new FireBall[nbShootMax];
		
		for(int i=0;i<nbShootMax;i++){
			fireballs[i]=new FireBall();
			// Each fireball loads its own copy of the effect, so several can fly at once with
			// separate angles.
			fireballs[i].particles.load(Gdx.files.internal("kit_battle/images/particles/fireball.fx"), Gdx.files.internal("kit_battle/images/particles"));
			fireballs[i].init();
		}
		
		particlesLanceFlammes=new ParticleEffect();		
		particlesLanceFlammes.load(Gdx.files.internal("kit_battle/images/particles/lanceflammes.fx"), Gdx.files.internal("kit_battle/images/particles"));
		
		hasBeganFury=false;
	}	
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onHit(PionBattle ennemy) {
		super.onHit(ennemy);
		
		ennemy.swordCut=PionBattleFactory.swordcutFeu;
		ennemy.swordCut.startAnimation();
		// Gestion des dégâts
		if(nbHit > 2) return;
		// Burning is applied only within the hit cap and only while this piece is on fire.
		if(isInFire) ennemy.setBurning(true);
		if(ennemy.type == Type.ROI){
			if(isEvolue){
				ennemy.perdVie(getDamage(25));
			}else{
				ennemy.perdVie(getDamage(10));
			}
		}else if(ennemy.type == Type.TERRE){
			ennemy.perdVie(getDamage(25));
		}else if(ennemy.type == Type.AIR){
			ennemy.perdVie(getDamage(50));
			// Killing an air piece evolves this piece and heals it by 50.
			if(ennemy.isDead) {
				isEvolue=true;
				gagneVie(50);
			}
		}else if(ennemy.type == Type.FEU){
			ennemy.perdVie(getDamage(25));
		}else if(ennemy.type == Type.EAU){
			ennemy.perdVie(getDamage(10));
		}
	}
	
	@Override
	public void perdVie(int vie) {
		super.perdVie(vie);
	}
	
	@Override
	public void gagneVie(int vie) {
		super.gagneVie(vie);
	}
	
	/**
	 * An empty override: the base class's turn-change code is not called for this piece.
	 */
	public void onChangeTurn(){
	}
	
	public void logic(float dt){
		super.logic(dt);
		
		if(isFury && hasBeganFury){
			particlesLanceFlammes.update(dt);
			// When the flame effect finishes it is reset and the fury ends, so both flags drop
			// together.
			if(particlesLanceFlammes.isComplete()){
				particlesLanceFlammes.reset();
				isFury=false;
				hasBeganFury=false;
			}
		}
	}
	
	public void shootFire(float velocityX,float velocityY){
		if(indexShoot<nbShootMax){
			FireBall fireball=fireballs[indexShoot];
			// The aim keeps the opposite x sign; its angle orients the particles, spread 30
			// degrees each way.
			fireball.aim.set(-velocityX,velocityY);
			fireball.velocity.set(velocityX, velocityY);
			// Speed is capped at 1000 while keeping the direction: (3,4) becomes (0.6,0.8) then
			// (600,800), and a shorter (0.3,0.4) becomes (300,400).
			fireball.velocity.limit(1.0f);
			fireball.velocity.scl(1000.0f);
			fireball.setPosition(getPosition());
			fireball.setVisible(true);
			
			float deg=fireball.aim.angle();
			float amp=30.0f;
			fireball.particles.getEmitters().first().getAngle().setHigh(deg+amp,deg-amp);
			fireball.particles.getEmitters().first().getAngle().setLow(deg);
			fireball.particles.reset();
			fireball.particles.start();		
			indexShoot++;
			
			// Indique quel joueurs ne seront pas touché par les flammes. Seulement ceux présents au moment du lancer
			PlayerBattle ennemyPlayer  = BattleGame.getEnnemy(player);		
			// Clearing isHit on the enemies present now lets this shot hit them.
			for(PionBattle ennemy : ennemyPlayer.pions){
				ennemy.isHit=false;
			}
		}
	}
	
	@Override
	public void attack(Vector2 aim) {
		if(isFury){
			Vector2 vAim=new Vector2(aim.x,aim.y);
			// y is flipped before the angle is taken because the emitter's angles are in screen
			// space; the flames spread 40 degrees each way.
			vAim.y*=-1;
			float deg=vAim.angle();
			Position pos=getPositionScale();
			ParticleEmitter emitter=particlesLanceFlammes.getEmitters().first();
			emitter.setPosition(Graphics.decalageX+pos.x,pos.y);
			emitter.getAngle().setHigh(deg+40, deg-40);
			emitter.getAngle().setLow(deg);
			particlesLanceFlammes.reset();
			particlesLanceFlammes.start();
			// Damage is applied at once when the flames start, not as they play.
			fury();
		}else{
			super.attack(aim);
		}
	}
	
	@Override
	public void fury() {
		super.fury();
		hasBeganFury=true;
		
		// Touche les ennemis situés dans le cône visé
		PlayerBattle ennemyPlayer  = BattleGame.getEnnemy(player);
		for(PionBattle ennemy : ennemyPlayer.pions){
			Vector2 vec=new Vector2();
			// Offset from this piece to the enemy, whose angle is compared with the aimed angle
			// below.
			vec.set(ennemy.getPosition().x-getPosition().x, ennemy.getPosition().y-getPosition().y);
			float angle=vec.angle();
			// angleFury is the aim last given to drawFuryAim. Enemies within 30 degrees of it, the
			// short way round (359 and 1 are 2 apart), lose a flat 25, not scaled by getDamage,
			// whatever their type.
			if(Math.abs((angle-angleFury+540)%360-180) < 30){
				ennemy.perdVie(25);
			}
		}
	}
		
	@Override
	public void drawParticles() {
		// During fury only the flames are drawn, replacing the base particles.
		if(isFury){
			particlesLanceFlammes.draw(GDXImage.batch);
		}else{
			super.drawParticles();
		}
	}
	
	public void drawFuryAim(Vector2 aim){
		// The cone direction for fury() is saved here from the unflipped aim; the triangle below
		// uses the flipped aim for the screen.
		angleFury=aim.angle();
		Position pos=getPositionScale();
		pos.x+=Graphics.decalageX;
		
		segment1.set(aim);
		segment1.y*=-1;
		// The two edges are the aim turned 30 degrees each way, each as long as the aim, which
		// outlines the 60-degree cone.
		segment1.rotate(-30);
		segment2.set(aim);
		segment2.y*=-1;
		segment2.rotate(30);
		
		Gdx.gl.glLineWidth(5.0f);
		Graphics.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		Graphics.shapeRenderer.setColor(1.0f,0.5f,0.0f,0.0f);
		Graphics.shapeRenderer.triangle(pos.x, pos.y, pos.x+segment1.x, pos.y+segment1.y,
		pos.x+segment2.x, pos.y+segment2.y);
		Graphics.shapeRenderer.end();
		Gdx.gl20.glLineWidth(1);
	}
	
	@Override
	public int getHierarchy() {
		return 2;
	}
	@Override
	public int getValue() {
		return 4;
	}
}
