/*
 * Air piece: hitting an enemy gives it the air sword-cut animation and costs it life according to
 * its type. When the piece stops with isFury set, it runs its fury once: each nearby ally is
 * pushed away by colliding a virtual ball into it. Its capacity hides the piece and shows it
 * again.
 */
package com.lanlelia.battle.game.pions;

import com.badlogic.gdx.math.Vector2;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.battle.game.physics.Ball;
import com.lanlelia.battle.game.physics.BallPhysics;

public class AirBattle extends PionBattle {
	
	public AirBattle(){
		super();
	}

	public AirBattle(PlayerBattle player, Type type) {
		super(player,type);
	}
	
	
	@Override
	public void onHit(PionBattle ennemy) {
		super.onHit(ennemy);
		
		ennemy.swordCut=PionBattleFactory.swordcutAir;
		ennemy.swordCut.startAnimation();
		// Gestion des dégâts
		if(nbHit > 2) return;
		if(ennemy.type == Type.ROI){
			// The king takes 25 once this piece has evolved, 10 before; killing a water piece
			// below is what sets isEvolue.
			if(isEvolue){
				ennemy.perdVie(getDamage(25));
			}else{
				ennemy.perdVie(getDamage(10));
			}
		}else if(ennemy.type == Type.TERRE){
			ennemy.perdVie(getDamage(25));
		}else if(ennemy.type == Type.EAU){
			ennemy.perdVie(getDamage(50));
			if(ennemy.isDead) isEvolue=true;
		}else if(ennemy.type == Type.FEU){
			ennemy.perdVie(getDamage(10));
		}else if(ennemy.type == Type.AIR){
			ennemy.perdVie(getDamage(25));
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// The flag is cleared after the fury so that the next stop does not throw the allies
		// again.
		if(isFury){
			fury();
			isFury=false;
		}
	}
	
	@Override
	public void fury() {
		super.fury();
		
		// Projette les pions alliés proches à l'aide d'une balle virtuelle
		for(int i=0;i<player.pions.size;i++){
			PionBattle pion = player.pions.get(i);
			// Skips itself, since it is the centre of the push.
			if(pion == this) continue;
			
			Vector2 vec=BallPhysics.vector(ball, pion.ball);
			// Range is five of its own radii plus the ally's radius; with both radii at 20 an ally
			// within 120 is thrown.
			if(vec.len() < (5*ball.radius+pion.ball.radius)){
				// The offset, made five times longer, becomes the virtual ball's speed, so a
				// farther ally gets a harder push.
				vec.scl(5.0f);
				Ball virtualBall = new Ball(this);
				virtualBall.setPosition(getPosition().x, getPosition().y);
				virtualBall.setRadius(ball.radius);
				virtualBall.velocity.set(vec);
				// The ally is marked as thrown and attacking before the collision gives it its
				// speed.
				pion.isThrown=true;
				pion.setState(pion.stateAttacking);
				BallPhysics.Collide(virtualBall, pion.ball);
			}
		}
	}
	
	@Override
	public void enableCapacity() {
		setVisible(false);
	}
	
	@Override
	public void disableCapacity() {
		setVisible(true);
	}
	
	@Override
	public void move(float dx, float dy, float dt) {
			super.move(dx, dy, dt);
	}
	
	@Override
	public void onChangeTurn() {
		super.onChangeTurn();
	}
	
	@Override
	public int getHierarchy() {
		return 2;
	}
	@Override
	public int getValue() {
		return 2;
	}
}
