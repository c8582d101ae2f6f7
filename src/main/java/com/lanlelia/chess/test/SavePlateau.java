/*
 * Snapshots the board into one named object and writes it as JSON to tests/<name>.plac. The
 * snapshot holds the current player's colour, each side's pieces and Player, and the grid size.
 */
package com.lanlelia.chess.test;

import com.badlogic.gdx.files.FileHandle;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.utils.SavePlacementState;

public class SavePlateau {
	public String name;
	public SavePlacementState saveWhite;
	public SavePlacementState saveBlack;
	public PlayerColor currentPlayer;
	public int nbCols;
	public int nbRows;
	
	public SavePlateau() {
		this("sauvegarde");
	}
	
	public SavePlateau(String name) {
		this.name = name;
		// Each side gets the base name plus a suffix, so "sauvegarde" gives "sauvegardeW" and
		// "sauvegardeB".
		saveWhite = new SavePlacementState(name+"W");
		saveBlack = new SavePlacementState(name+"B");
	}

	public void saveP(){
		currentPlayer = GameRules.currentPlayer.color;
		
		// The white slot takes playerBlue and the black slot takes playerRed; a reader of the file
		// must use the same pairing.
		saveWhite.pions = ChessGame.playerBlue.pions;
		saveWhite.player = ChessGame.playerBlue;
			
		saveBlack.pions = ChessGame.playerRed.pions;
		saveBlack.player = ChessGame.playerRed;

		nbCols = GameRules.grid.cols;
		nbRows = GameRules.grid.rows;
		
		ChessGame.json.toJson(this, new FileHandle("tests/"+name + ".plac"));
	}
	
	@Override
	public String toString() {
		return name;
	}
}
