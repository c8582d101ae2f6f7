/*
 * Egg piece that may hold another piece type. Its value is one plus the value of what it holds,
 * and drawing shows the player's background tile, then, while pieces are being placed, a faded
 * image of the content, then its own image.
 */
package com.lanlelia.battle.game.pions;

import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.chess.screens.ScreenGame;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.gamelib.GDXImageRegion;
import com.lanlelia.gamelib.Position;

public class OeufBattle extends PionBattle {

	/**
	 * Type held by the egg; null means empty, which the value and drawing code both check.
	 */
	public Type content;
	
	public OeufBattle() {
		super();		
	}
	
	public OeufBattle(PlayerBattle player, Type type){
		super(player,type);		
	}
	
	public Type getContent() {
		return content;
	}

	public void setContent(Type content) {
		this.content = content;
	}
	
	@Override
	public int getValue(){
		// A new piece of the content type is built on each call just to read its value; holding a
		// fire piece gives 1 + 4 = 5.
		if(content != null)
			return 1 + PionBattleFactory.createPion(player, content).getValue();
		else
			return 1;
	}
	
	@Override
	public void draw() {	
		if(isVisible()){
			Position position=getPositionScale();
			player.imageFond.draw(position.x, position.y, Positions.gridSize, Positions.gridSize);
			// The content shows at 70 percent opacity only while placing, so it is hidden once
			// play begins.
			if(ScreenGame.isPlacing && content != null){
				GDXImageRegion imageContent=PionBattleFactory.imagesPions[content.ordinal()];
				imageContent.setAlpha(0.7f);
				imageContent.draw(position.x, position.y,Positions.gridSize, Positions.gridSize);
			}
			// The egg's own image is drawn last, over the faded content.
			image.draw(position.x, position.y,Positions.gridSize, Positions.gridSize);
		}
	}
	
}
