/*
 * Loads the highlight and board-square textures into static fields and draws the grid through the
 * shared GDXImage batch. Grid cells map to positions using Positions.gridPos and
 * Positions.gridSize. A Positions instance must be constructed first, since gridPos is only
 * created there, and initGridTex must run before drawGrid.
 */
package com.lanlelia.chess.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.gamelib.DrawableObject;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.Graphics;
import com.lanlelia.gamelib.Position;
import com.lanlelia.gamelib.Scene2D;

public class BattleGraphics extends Graphics {
	public static Texture tex_green;
	public static Texture tex_red;
	
	public static Texture tex_yellow;
	public static Texture tex_orange;
	
	public static Texture tex_blue;
	public static Texture tex_dark_blue;
	
	public static TextureAtlas pions_atlas;
	
	/**
	 * Loads the four move-highlight textures only; the two square textures come from initGridTex.
	 */
	public static void initGraphics(){
		tex_green = new Texture(GDXGame.KIT_DIRECTORY+"/images/case_deplacement_libre.png");
		tex_red = new Texture(GDXGame.KIT_DIRECTORY+"/images/case_deplacement_prise.png");
		
		tex_yellow = new Texture(GDXGame.KIT_DIRECTORY+"/images/case_deplacement_joker.png");
		tex_orange = new Texture(GDXGame.KIT_DIRECTORY+"/images/case_deplacement_prise_joker.png");
	}
	
	public static void initGridTex(){
		tex_blue = new Texture(GDXGame.KIT_DIRECTORY+"/images/case_blanche.png");
		tex_dark_blue = new Texture(GDXGame.KIT_DIRECTORY+"/images/case_noire.png");
	}
	
	public static void drawGrid(){
		Texture tex = null;
		for (int i = 0; i < GameRules.grid.cols; i++){
			for (int j = 0; j < GameRules.grid.rows; j++){
				// Cells whose column and row share parity use the dark texture, so (0,0) and (1,1)
				// are dark while (1,0) is light.
				if (j % 2 == 0){
					if (i % 2 == 0){
						tex = tex_dark_blue;
					}
					else {
						tex = tex_blue;
					}
				}
				else {
					if (i % 2 == 0){
						tex = tex_blue;
					}
					else {
						tex = tex_dark_blue;
					}
				}
				// Position and side are in base units and scaled by Scene2D.RATIO. With the
				// Positions constructor values (448,28) and 128, cell (2,1) starts at (704,156)
				// before scaling.
				GDXImage.batch.draw(tex, (Positions.gridPos.x + i * Positions.gridSize) * Scene2D.RATIO, (Positions.gridPos.y + j * Positions.gridSize) * Scene2D.RATIO, Positions.gridSize * Scene2D.RATIO, Positions.gridSize * Scene2D.RATIO);
			}
		}
	}
	
	public static void setGridPosition(DrawableObject drawable, int i, int j){
		// Unlike drawGrid, this and getGridPosition give unscaled base-unit positions, without
		// RATIO.
		drawable.setPosition(Positions.gridPos.x + i * Positions.gridSize, Positions.gridPos.y + j * Positions.gridSize);
	}
	
	public static Position getGridPosition(int i, int j){
		return new Position(Positions.gridPos.x + i * Positions.gridSize, Positions.gridPos.y + j * Positions.gridSize);
	}
}
