/*
 * Holds a named set of game settings and serializes itself as JSON to options/<name>.opt. The
 * settings are the grid column and row counts, the optionJokerPrise flag and one OptionsPlayer per
 * colour. The fields are public and also have getters and setters, so callers fill them in any
 * order and then call save.
 */
package com.lanlelia.chess.test;

import com.badlogic.gdx.files.FileHandle;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.rules.GameParamaterBoolean;
import com.lanlelia.chess.game.rules.GameParamaterInt;
import com.lanlelia.chess.game.rules.OptionsPlayer;

public class SaveOptions {
	public String name;
	public GameParamaterInt optionNbColumnsGrid;
	public GameParamaterInt optionNbRowsGrid;
	public GameParamaterBoolean optionJokerPrise;

	public OptionsPlayer optionsBlack;
	public OptionsPlayer optionsWhite;

	/**
	 * A no-arg constructor lets a reflection-based reader such as libGDX Json build the object;
	 * every field, name included, stays null until set.
	 */
	public SaveOptions() {

	}

	public SaveOptions(String name) {
		this.name = name;
	}

	public void save() {
		// Only the two player option sets are checked; the grid and flag settings may still be
		// null when the file is written.
		if (optionsBlack != null && optionsWhite != null) {
			ChessGame.json.toJson(this, new FileHandle("options/" + name + ".opt"));
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public GameParamaterInt getOptionNbColumnsGrid() {
		return optionNbColumnsGrid;
	}

	public void setOptionNbColumnsGrid(GameParamaterInt optionNbColumnsGrid) {
		this.optionNbColumnsGrid = optionNbColumnsGrid;
	}

	public GameParamaterInt getOptionNbRowsGrid() {
		return optionNbRowsGrid;
	}

	public void setOptionNbRowsGrid(GameParamaterInt optionNbRowsGrid) {
		this.optionNbRowsGrid = optionNbRowsGrid;
	}

	public GameParamaterBoolean getOptionJokerPrise() {
		return optionJokerPrise;
	}

	public void setOptionJokerPrise(GameParamaterBoolean optionJokerPrise) {
		this.optionJokerPrise = optionJokerPrise;
	}

	public OptionsPlayer getOptionsBlack() {
		return optionsBlack;
	}

	public void setOptionsBlack(OptionsPlayer optionsBlack) {
		this.optionsBlack = optionsBlack;
	}

	public OptionsPlayer getOptionsWhite() {
		return optionsWhite;
	}

	public void setOptionsWhite(OptionsPlayer optionsWhite) {
		this.optionsWhite = optionsWhite;
	}

	@Override
	public String toString() {
		return name;
	}
}
