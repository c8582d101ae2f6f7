/*
 * Builds and draws the main play screen. firstInit loads the backdrop, a Grid, and the score
 * images and texts once; init only resets that grid. display draws them back to front, and each
 * released touch is passed to the grid as a move by SquaresMain.currentPlayer. The score and
 * winner texts are static, so setScore and other classes reach them without an instance.
 */
package com.lanlelia.squares.screens;

import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXText;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.gamelib.Scene2D;
import com.lanlelia.squares.Fonts;
import com.lanlelia.squares.Grid;
import com.lanlelia.squares.SquaresMain;

public class SquareScreenGame extends GameScreen {
	protected GDXImage decor;
	protected Grid grid;
	protected GDXImage img_score1;
	protected GDXImage img_score2;
	public static GDXText txt_score1;
	public static GDXText txt_score2;
	public static GDXText txt_winner;
	
	public SquareScreenGame() {
		super();
	}
	
	@Override
	public void firstInit() {
		decor = new GDXImage("kit_square/images/decor.png");
		
		grid = new Grid(3, 3);
		// Grid graphics are set up through a static call after the grid is built.
		Grid.initGraphics();
		
		txt_score1=new GDXText(Fonts.TEXT,"0");
		txt_score1.setPosition(100, 150);
		
		txt_score2=new GDXText(Fonts.TEXT,"0");
		txt_score2.setPosition(250, 150);
		
		txt_winner=new GDXText(Fonts.TEXT);
		txt_winner.setPosition(250, 850);
		
		img_score1=new GDXImage("kit_square/images/score_bleu.png");
		img_score1.setPosition(100, 100);
		
		img_score2=new GDXImage("kit_square/images/score_rouge.png");
		img_score2.setPosition(250, 100);
	}
	
	@Override
	public void init() {
		// Clears the board; the Grid object itself is made once in firstInit.
		grid.reset();
	}

	@Override
	public void finish() {
	}

	@Override
	public void process(float dt) {
		
	}

	public static void drawParticles() {
	}

	@Override
	public void display() {
		// Drawn back to front, so the decor lies under the grid and the winner text is drawn last,
		// on top.
		decor.draw();
		
		grid.draw();
		
		img_score1.draw();
		img_score2.draw();
		
		txt_score1.draw();
		txt_score2.draw();
		
		txt_winner.draw();
		
	}
	
	@Override
	public void onTouched(int x,int y,int pointer,int button) {
		// Multiplying by Scene2D.RATIO turns the virtual coordinates back to window-pixel scale: x
		// 960 with RATIO 0.5 becomes 480.
		grid.onClick(SquaresMain.currentPlayer,x*Scene2D.RATIO,y*Scene2D.RATIO);
	}
	
	/**
	 * Writes to texts made in firstInit, so that call must have run first or the texts are still
	 * null.
	 */
	public static void setScore(int score1,int score2){
		txt_score1.setText(""+score1);
		txt_score2.setText(""+score2);
	}
	
}
