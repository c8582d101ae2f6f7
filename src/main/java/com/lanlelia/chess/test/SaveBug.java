/*
 * Holds a name and the shared action history from GameRules, and writes both as JSON to
 * bugs/<name>.bug when that history is non-empty.
 */
package com.lanlelia.chess.test;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.gamelib.AbstractMessage;

public class SaveBug {
	public String name;
	public Array<AbstractMessage> bug;
	
	public SaveBug(){
		this("bug");
	}
	
	public SaveBug(String name) {
		this.name = name;
	}
	
	public void save() {
		// Only the reference is taken, so the saved list is the live GameRules history at the
		// moment of writing.
		bug = GameRules.historiqueActions;
		if (bug != null && bug.size > 0) {
			ChessGame.json.toJson(this, new FileHandle("bugs/" + name + ".bug"));
		}
	}
	
	@Override
	public String toString() {
		return name;
	}
}
