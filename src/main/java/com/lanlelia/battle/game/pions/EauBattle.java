/*
 * Water piece: hitting an enemy gives it the water sword-cut animation and costs it life according
 * to its type, with fire taking the most. While it is thrown, touching an ally puts out that
 * ally's fire and heals it. When it stops with isFury set, it heals and puts out every ally in a
 * zone of five radii, a zone drawn by drawHud while the fury is pending.
 */
package com.lanlelia.battle.game.pions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.battle.game.physics.BallPhysics;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Position;
import com.lanlelia.gamelib.Scene2D;

public class EauBattle extends PionBattle {
	
	public EauBattle() {
		super();
	}

	public EauBattle(PlayerBattle player, Type type) {
		super(player,type);
	}
	
	
	@Override
	public void onHit(PionBattle ennemy) {
		super.onHit(ennemy);
		
		ennemy.swordCut=PionBattleFactory.swordcutEau;
		ennemy.swordCut.startAnimation();
		// Gestion des dégâts
		if(nbHit > 2) return;
		if(ennemy.type == Type.ROI){
			if(isEvolue){
				ennemy.perdVie(getDamage(25));
			}else{
				ennemy.perdVie(getDamage(10));
			}
		}else if(ennemy.type == Type.TERRE){
			ennemy.perdVie(getDamage(25));
		}else if(ennemy.type == Type.FEU){
			ennemy.perdVie(getDamage(50));
			// Killing a fire piece evolves this piece, which raises its damage on the king from 10
			// to 25.
			if(ennemy.isDead) isEvolue=true;
		}else if(ennemy.type == Type.EAU){
			ennemy.perdVie(getDamage(25));
		}else if(ennemy.type == Type.AIR){
			ennemy.perdVie(getDamage(10));
		}
	}
	
	@Override
	public void onCollisionAmis(PionBattle ami) {
		super.onCollisionAmis(ami);
		
		// Only a thrown water piece heals: 10 life and no more burning.
		if(isThrown){
			ami.setBurning(false);
			ami.gagneVie(10);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// The fury runs once on stopping, and the flag is cleared so it does not repeat.
		if(isFury){
			fury();
			isFury=false;
		}
	}
	
	@Override
	public void fury() {
		super.fury();
		// Soigne et éteint les pions alliés dans la zone
		if(state.pionStateEnum == PionStateEnum.ATTACKING){
			// Unlike the air fury, this loop does not skip the piece itself.
			for(int i = 0; i<player.pions.size; i++){
				PionBattle pion=player.pions.get(i);
				Vector2 vec=BallPhysics.vector(ball, pion.ball);
				// Range is five of its own radii and does not add the ally's radius; with radius
				// 20 the centre must be within 100.
				if(vec.len() < (5*ball.radius)){
					pion.gagneVie(25);
					pion.setBurning(false);
				}
			}
		}
	}
	
	@Override
	public void enableCapacity() {
		// The capacity shows the piece at half transparency until disableCapacity restores full
		// opacity.
		setAlpha(0.5f);
	}
	
	@Override
	public void disableCapacity() {
		setAlpha(1.0f);
	}
	
	@Override
		public void logic(float dt) {
			super.logic(dt);
	}
	
	@Override
	public void drawHud(Position pos,float radius) {
		super.drawHud(pos,radius);
		
		// The circle drawn while the fury is pending uses the same five radii as the heal, scaled
		// to the screen by Scene2D.RATIO.
		if(isFury){
			// Zone de soin
			Gdx.gl20.glLineWidth(5.0f);
			Graphics.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			Graphics.shapeRenderer.setColor(0.0f,0.3f,0.8f,1.0f);
			Graphics.drawCircle(pos,5*ball.radius*Scene2D.RATIO,0, 360);
			Graphics.shapeRenderer.end();
			// Line width goes back to 1 so later drawing is not affected.
			Gdx.gl20.glLineWidth(1);
		}
	}
	@Override
	public int getHierarchy() {
		return 2;
	}
	@Override
	public int getValue() {
		return 3;
	}
}
