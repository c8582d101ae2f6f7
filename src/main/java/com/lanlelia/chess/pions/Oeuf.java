/*
 * Rules for the egg piece: it never captures, and it moves one cell orthogonally only when an
 * allied piece is orthogonally adjacent. Moving it onto its own cell hatches it into its content
 * type, and moving it onto the player's edge row counts toward the win condition.
 */
package com.lanlelia.chess.pions;

import com.lanlelia.chess.game.Cell;
import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.game.exceptions.CaseOccupeException;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.screens.ScreenGame;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.Position;

public class Oeuf extends Pion {
	/**
	 * Type the egg hatches into; it may be null.
	 */
	public Type content;

	public Oeuf() {}

	public Oeuf(Player player, Type type) {
		super(player, type);
	}

	public Type getContent() {
		return content;
	}

	public void setContent(Type content) {
		this.content = content;
	}
	
	@Override
	public void setAvailableCells() {
		if(hasEscort()){
			addCell(Cell.get(i+1, j), cellsVoid);
			addCell(Cell.get(i-1, j), cellsVoid);
			addCell(Cell.get(i, j-1), cellsVoid);
			addCell(Cell.get(i, j+1), cellsVoid);
		}
		// The egg's own cell is offered as a joker move; choosing it reaches moveTo with unchanged
		// coordinates, which hatches the egg.
		if(content!=null && player.nbJokers>0){
			cellsJoker.add(Cell.get(i, j));
		}
	}

	@Override
	public boolean canTake(Pion pion) {
		return false;
	}

	@Override
	public int getValue() {
		if (content != null)
			return 1 + PionFactory.createPion(player, content).getValue();
		return 1;
	}

	public boolean hasEscort() {
		if (isAllie(i + 1, j) || isAllie(i - 1, j) || isAllie(i, j - 1) || isAllie(i, j + 1)) {
			return true;
		}
		return false;
	}

	@Override
	public void moveTo(int i, int j) {
		try {
			// With nbOeufsAamenerAuBord at 2, the first egg on bordY sets isRecupPion and lastPion
			// and the second ends the game; super.moveTo runs first, so a CaseOccupeException
			// leaves the counters and jokers unchanged.
			if (j == player.bordY) {
				super.moveTo(i, j);
				player.nbOeufsameneAuBord++;
				if (player.nbOeufsameneAuBord == player.optionsPlayer.nbOeufsAamenerAuBord.value) {
					GameRules.onEndGame(player);
					ScreenGame.isRecupPion = false;
				} else {
					ScreenGame.isRecupPion = true;
					GameRules.lastPion = this;
				}
			} else if (this.i == i && this.j == j) {
				eclore();
			} else {
				super.moveTo(i, j);
				player.gagneJoker(1);
			}
		} catch (CaseOccupeException e) {
			e.printStackTrace();
		}
	}

	private void eclore() {
		// Without enough jokers nothing happens; with a cost of 2 and 3 jokers the egg hatches and
		// 1 joker is left. The egg is swapped for the new piece in both the player's list and the
		// grid.
		if (player.nbJokers >= player.optionsPlayer.nbJokersEclosion.value) {
			Pion newPion = PionFactory.createPion(player, content);
			player.pions.removeValue(this, true);
			grid.setPion(i, j, newPion);
			player.pions.add(newPion);
			player.perdJoker(player.optionsPlayer.nbJokersEclosion.value);
			if(player.optionsPlayer.canPlayAfterEclosion.value)
				player.mustNotChangeTurn=true;
			ScreenGame.select(newPion);
		}
	}

	@Override
	public void onEatenBy(Player opponnent) {
		super.onEatenBy(opponnent);
		opponnent.nbOeufPris++;
	}

	@Override
	public void draw() {
		if (isVisible()) {
			Position position = this.getPositionScale();
			player.imageFond.draw(position.x, position.y, Positions.gridSize, Positions.gridSize);
			// The content preview, at 0.7 alpha, shows during placement or when canSeeJokers is
			// set, drawn between the background and the egg image.
			if (ScreenGame.isPlacing || player.canSeeJokers) {
				if (content != null) {
					GDXImage imageContent = PionFactory.imagesPionsBlue[content.ordinal()];
					imageContent.setAlpha(0.7f);
					imageContent.draw(position.x, position.y, Positions.gridSize, Positions.gridSize);
				}
			}
			image.draw(position.x, position.y, Positions.gridSize, Positions.gridSize);
		}
	}
}
