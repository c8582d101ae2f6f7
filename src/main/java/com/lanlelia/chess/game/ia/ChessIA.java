/*
 * Picks the computer player's move in three tiers: a random move for its most threatened piece,
 * then the first of its scored moves after sorting, then a random move of any movable piece. Each
 * piece's cellsTake, cellsVoid and cellsJoker lists are refilled by setAvailableCellsSuper right
 * before they are read, so a reading never uses stale move sets. Scoring reads the live
 * GameRules.grid and asks enemy pieces whether a destination can be taken. createGraph separately
 * expands moves for both sides alternately into a GrapheCoups, down to max_depth plies.
 */
package com.lanlelia.chess.game.ia;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.Cell;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.Coup;
import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.game.exceptions.PionNullException;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.chess.pions.PionFactory;
import com.lanlelia.gamelib.MathUtils;

public class ChessIA {
	
	public Player IAPlayer;
	
	/**
	 * Plies fillGraph expands: with 5, depths 0 through 4 produce moves and depth 5 stops.
	 */
	public int max_depth = 5;
	
	public ChessIA() {
		
	}
	
	
	
	/**
	 * Scores every legal move: a capture is worth the taken piece's value, negated when the
	 * landing cell can be taken back; a plain move is worth 0; a joker move is worth -1.
	 */
	private Array<Coup> getListCoups(Player player) throws PionNullException{
		Array<Coup> coups = new Array<Coup>();
		for (Pion pion : player.pions) {
			// GameRules.moveTo refuses a fifth move in a row with the same piece.
			if (pion==player.lastPionMoved && player.nbCoupsJouesMemePion>=4) continue;
			pion.setAvailableCellsSuper();
			for (Cell cell : pion.cellsTake) {
				Coup coup = new Coup(pion, cell);
				Pion pCible = GameRules.grid.getPion(cell.i, cell.j);
				// Every capture cell must hold a piece; one that doesn't aborts the whole list,
				// and callers catch the exception, log it and return nothing.
				if (pCible==null) {
					throw new PionNullException();
				}
				coup.setValue(pCible.getValue());
				//Vendre les pions que l'on perd
				if (isDangereux(player, coup))
					coup.setValue(-1*coup.getValue());
				coups.add(coup);
			}
			
			for (Cell cell : pion.cellsVoid) {
				Coup coup = new Coup(pion, cell);
				coup.setValue(0);
				coups.add(coup);
			}
			
			for (Cell cell : pion.cellsJoker) {
				//Utiliser joker
				Coup coup = new Coup(pion, cell);
				coup.setValue(-1);
				coups.add(coup);
			}
		}
		return coups;
		
	}
	
	
	private boolean isDangereux(Player player, Coup coup) {
		// The destination is tested with a copy of the moving piece placed on a grid state, so the
		// real piece keeps its coordinates.
		Pion pionVirtuel = PionFactory.createPionFrom(player, coup.pion);
		pionVirtuel.i = coup.dest.i;
		pionVirtuel.j = coup.dest.j;
		
		GridState gridCoup = GameRules.grid.getState();
		gridCoup.setPion(pionVirtuel.i, pionVirtuel.j, pionVirtuel);
		
		Player adversaire = ChessGame.getEnnemy(player);
		
		//Chercher si un pion adverse peut prendre le pion en position i,j
		for(Pion pion : adversaire.pions) {
			// Enemy moves are recomputed against the grid state that holds the copied piece, not
			// the live grid.
			pion.setAvailableCellsSuper(gridCoup);
			if (pion.canMoveAndTake(pionVirtuel)) return true;
		}
		return false;
		
	}
	
	public Coup coupProtection(Player player) {
		Pion pDanger = getPionEnDangerPrioritaire(player);
		if (pDanger!=null) {
			return coupRandom(pDanger);
		}
		return null;
	}
	
	
	public Coup coupRandom(Pion pion) {
		// Same four-move limit that GameRules.moveTo enforces, so a fifth consecutive move of one
		// piece is never proposed.
		if (pion==pion.player.lastPionMoved && pion.player.nbCoupsJouesMemePion>=4) return null;
		pion.setAvailableCellsSuper();
		Array<Cell> possible = pion.getTotalCells();
		if (possible.size>0) {
			int indexPos = MathUtils.randomInt(0, possible.size-1);
			return new Coup(pion, possible.get(indexPos));
		}
		return null;
	}
	
	public Coup coupRandom(Player player) {
		Array<Pion> possible = new Array<Pion>();
		for (Pion pion : player.pions) {
			pion.setAvailableCellsSuper();
			// Only pieces with at least one reachable cell are candidates; the chosen one can
			// still yield null if it is held by the four-move limit.
			if (pion.getTotalCells().size>0) possible.add(pion);
		}
		if (possible.size==0) {
			System.out.println("no movable");
			return null;
		}
		int indexPion = MathUtils.randomInt(0, possible.size-1);
		
		
		Pion pion = possible.get(indexPion);
		if (pion!=null) return coupRandom(pion);
		return null;
	}
	
	public Coup meilleurCoup(Player player) {
		try {
			Array<Coup> listCoups = getListCoups(player);
			// The first entry after sorting by Coup's own ordering is taken, so that ordering
			// decides which move counts as best.
			listCoups.sort();
			if (listCoups.size>0) return listCoups.get(0);
		} catch (PionNullException e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}
	
	private boolean isEnDanger(Pion pion) {
		Player ennemy = ChessGame.getEnnemy(pion.player);
		for (Pion pionEnnemy : ennemy.pions) {
			pionEnnemy.setAvailableCellsSuper();
			if (pionEnnemy.canMoveAndTake(pion)) return true;
		}
		return false;
	}
	
	private Pion getPionEnDangerPrioritaire(Player player) {
		Array<Pion> dangereux = new Array<Pion>();
		for (Pion pion : player.pions) {
			if (isEnDanger(pion)) dangereux.add(pion);
		}
		if (dangereux.size>0) {
			// Among threatened pieces, the first one after sorting by Pion's ordering is
			// protected.
			dangereux.sort();
			return dangereux.get(0);
		}
		return null;
	}
	
	public Coup play() {
		
		
		// A null result from each tier falls through to the next; null from all three reaches
		// GameRules.playIA, which then passes.
		Coup coup = coupProtection(this.IAPlayer);
		
		if (coup==null) {
			coup = meilleurCoup(this.IAPlayer);
			if (coup==null) {
			
			coup = coupRandom(this.IAPlayer);
			}
		}
		
		
		return coup;
		
	}
	
	public GrapheCoups createGraph() {
		GrapheCoups graphe = new GrapheCoups();
		fillGraph(graphe,GameRules.grid.getState(), this.IAPlayer, 0);
		return graphe;
	}
	
	public void fillGraph(GrapheCoups graphe, GridState grid, Player player, int depth) {
		if (depth<max_depth) {
			try {
				Array<Coup> coups = getListCoups(player);
				for (Coup coup : coups) {
				CoupIA coupIa = new CoupIA();
				coupIa.state1 = grid;
				coupIa.coup = coup;
				// Each child state is a copy of the parent with the move applied, then expanded
				// for the opponent at the next depth.
				coupIa.state2 = new GridState(grid, coup);
				graphe.coups.add(coupIa);
				
				
				System.out.println(ChessGame.getEnnemy(player));
				fillGraph(graphe,coupIa.state2, ChessGame.getEnnemy(player),depth+1);
				}
			} catch (PionNullException e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	
}
