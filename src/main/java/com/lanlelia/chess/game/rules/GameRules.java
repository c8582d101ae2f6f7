/*
 * Static game state and rules shared by the screens and the computer player: the grid, the player
 * to move, the selected piece and type, options and the action history. The constructor sets
 * default options; init must run after it, since it reads them to build the grid and both players.
 * Placement, moves, passes, captures and end-of-game checks all mutate this shared state, and turn
 * changes swap currentPlayer by color between ChessGame.playerRed and ChessGame.playerBlue.
 */
package com.lanlelia.chess.game.rules;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.Coup;
import com.lanlelia.chess.game.Grid;
import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.game.PlayerColor;
import com.lanlelia.chess.game.exceptions.CaseOccupeException;
import com.lanlelia.chess.network.messages.game.CoupMessage;
import com.lanlelia.chess.pions.Oeuf;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.chess.pions.Pion.Type;
import com.lanlelia.chess.pions.PionFactory;
import com.lanlelia.chess.screens.ScreenGame;
import com.lanlelia.chess.utils.BattleGraphics;
import com.lanlelia.chess.utils.Positions;
import com.lanlelia.gamelib.AbstractMessage;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.Language;

public class GameRules{
	public static final int NB_JOKERS_BOUSSOLE = 1;
	public static final int NB_JOKERS_MAX = 12;
	
	/**
	 * Piece type currently chosen for placing or for filling an egg.
	 */
	public static Type currentType;
	public static Player currentPlayer;
	
	public static Grid grid;
	public static Pion selectedPion;
	/**
	 * Egg whose owner and cell recupPion reuses for the replacing piece.
	 */
	public static Oeuf lastPion;
	
	public static GameParamaterInt optionNbColumnsGrid;
	public static GameParamaterInt optionNbRowsGrid;
	public static OptionsPlayer optionsRed;
	public static OptionsPlayer optionsBlue;

	public static Array<AbstractMessage> historiqueActions;

	
	public GameRules() {
		optionNbColumnsGrid = new GameParamaterInt(12);
		optionNbRowsGrid = new GameParamaterInt(12);
		optionsRed = new OptionsPlayer();
		optionsBlue = new OptionsPlayer();
	}
	
	/**
	 * Builds the grid, then shifts its drawing position along the shorter side: for more columns
	 * than rows, y becomes 28 plus half of what is left of 1024 after the rows; e.g. a grid that
	 * is 800 tall gets y = 28 + 112 = 140. Square grids keep their position.
	 */
	public void init() {
		grid = new Grid(optionNbColumnsGrid.value, optionNbRowsGrid.value);
		grid.init();
		//Ajustement position grille
		if (grid.cols>grid.rows)
			Positions.gridPos.y = 28 + (1024-(Positions.gridSize*grid.rows))/2;
		else if (grid.cols<grid.rows)
			Positions.gridPos.x = 448+(1024-(Positions.gridSize*grid.cols))/2;
		
		BattleGraphics.initGridTex();
		
		// The red player plays BLACK and has its edge row at the last row; the blue player plays
		// WHITE with edge row 0 and moves first.
		ChessGame.playerRed = new Player(PlayerColor.BLACK); 
		ChessGame.playerRed.imageFond = new GDXImage(GDXGame.KIT_DIRECTORY+"/images/fond_pion_black.png");
		ChessGame.playerRed.bordY = grid.rows-1;
		ChessGame.playerRed.optionsPlayer = optionsRed;
		ChessGame.playerRed.init();
		
		ChessGame.playerBlue = new Player(PlayerColor.WHITE);
		ChessGame.playerBlue.imageFond = new GDXImage(GDXGame.KIT_DIRECTORY+"/images/fond_pion_white.png");
		ChessGame.playerBlue.bordY = 0;
		ChessGame.playerBlue.optionsPlayer = optionsBlue;
		ChessGame.playerBlue.init();
		
	
		currentPlayer = ChessGame.playerBlue;
		
		
	}
	
	
	public static void reset() {
		grid.reset();
		ChessGame.playerBlue.reset();
		ChessGame.playerRed.reset();
	}
	
	
	
    public static boolean isVide(int i, int j) {
    	if (grid.getPion(i, j)==null) return true;
    	return false;
    }
	
	
	/**
	 * Removing a piece gives its owner one more placeable unit back through nbPions.
	 */
	public static void deletePion(int i, int j) {
		Pion pion = grid.getPion(i, j);
		if (pion!=null) {
			grid.setPion(i, j, null);	
			pion.player.pions.removeValue(pion, true);
			pion.player.nbPions++;
		}
	}
	
	/**
	 * On an empty cell, places a new piece of currentType if the row suits the player and a unit
	 * of that type is left; on a cell holding an egg, fills the empty egg with currentType
	 * instead.
	 */
	public static void placePion(int i, int j) {
		
		
		
		if (isVide(i, j)) {
			boolean isWellPlaced = false;
			if (currentPlayer.color==PlayerColor.WHITE) {
				// WHITE places in the last three rows (9, 10 and 11 on a 12-row grid) and BLACK in
				// rows 0 to 2; debug mode allows any row.
				if (j == grid.rows-3 || j == grid.rows-2 || j == grid.rows-1) isWellPlaced = true;
			}
			
			else if (currentPlayer.color==PlayerColor.BLACK) {
				if (j == 0 || j == 1 || j == 2) isWellPlaced = true;
			}
			
			if (ChessGame.isDebug) isWellPlaced = true;
			
			if (isWellPlaced) {
				boolean canPlacePion = false;
				
				// In debug mode one shared nbPions count limits placement whatever the type, and
				// the per-type counters are left untouched.
				if (ChessGame.isDebug) {
					if (currentPlayer.nbPions>0) {
						canPlacePion = true;
						currentPlayer.nbPions--;
					}
					else {
						//Afficher message: Nombre d'unités transposable atteint
						ScreenGame.textMessage.setText(Language.tr("message_max_unites"));
						ScreenGame.isMessageAlert = true;
					}
				}
				
				else if (currentType==Type.OEUF) {
					if (currentPlayer.nbEggs>0) {
						canPlacePion = true;
						currentPlayer.nbEggs--;
					}
				}
				
				else if (currentType==Type.AIR) {
					if (currentPlayer.nbAirs>0) {
						canPlacePion = true;
						currentPlayer.nbAirs--;
					}
				}
				
				else if (currentType==Type.FEU) {
					if (currentPlayer.nbFeu>0) {
						canPlacePion = true;
						currentPlayer.nbFeu--;
					}
				}
				
				else if (currentType==Type.EAU) {
					if (currentPlayer.nbEau>0) {
						canPlacePion = true;
						currentPlayer.nbEau--;
					}
				}

				else if (currentType==Type.ROI) {
					if (currentPlayer.nbRois>0) {
						canPlacePion = true;
						currentPlayer.nbRois--;
					}
				}

				
				if (canPlacePion) {
					Pion newPion = PionFactory.createPion(currentPlayer, currentType);
					grid.setPion(i, j, newPion);
					currentPlayer.pions.add(newPion);
				}
			}
		}
		else {
			// An egg takes only a non-king, non-egg type, once, and only while the player's
			// filled-egg count is below its option maximum.
			if (grid.getPion(i, j).type==Type.OEUF) {
				Oeuf pionOeuf = (Oeuf)grid.getPion(i, j);
				if (pionOeuf.content==null && 
						currentType!=Type.ROI && 
						currentType!=Type.OEUF && 
						currentPlayer.nbOeufRemplis<currentPlayer.optionsPlayer.nbOeufsRemplisMax.value) {
					pionOeuf.content = currentType;
					currentPlayer.nbOeufRemplis++;
				}
			}
		}
		
		
		
		
	}
	
	/**
	 * Counts consecutive moves of the same piece: a new piece resets the count to 1, and at count
	 * 4 a fifth attempt shows a message and returns before anything moves or the turn changes.
	 */
	public static void moveTo(Pion selectedPion, int i, int j) {
		
		if (selectedPion==currentPlayer.lastPionMoved) {
			if (currentPlayer.nbCoupsJouesMemePion+1>4) {
				ScreenGame.isMessageAlert = true; 
				ScreenGame.textMessage.setText(Language.tr("message_plus_de_quatre_move"));
				return;
			}
			else currentPlayer.nbCoupsJouesMemePion++;
		}
		else currentPlayer.nbCoupsJouesMemePion = 1;
		// Recorded before the move so the next call can compare against it even if the move then
		// fails.
		currentPlayer.lastPionMoved = selectedPion;
		
		
		//Réinitialiser l'affichage du chiffre de coup

		if (currentPlayer.color==PlayerColor.WHITE) {
			ScreenGame.updateMovementIconsWhite(selectedPion.i, selectedPion.j, i, j);
		}
		
		else if (currentPlayer.color==PlayerColor.BLACK) {
			ScreenGame.updateMovementIconsBlack(selectedPion.i, selectedPion.j, i, j);
		}

		
		// A failed move is logged and saved as a bug, and the turn logic below still runs.
		try {
			selectedPion.moveTo(i, j);
		} catch (CaseOccupeException e) {
			e.printStackTrace();
			ChessGame.saveBug();
		}
		
		
		// A player flagged mustNotChangeTurn keeps the turn after moving.
		if (!selectedPion.player.mustNotChangeTurn)
			ScreenGame.changeTurn();
	}
	
	public static void pass() {
		currentPlayer.pass();
		// Passing earns two jokers.
		currentPlayer.gagneJoker(2);
		selectedPion = null;
		ScreenGame.changeTurnPass();
	}
	
	public static void changeTurnPass() {
		changeTurn();
	}
	
	public static void changeTurnPlayer() {
		currentPlayer.changeTurn();
		changeTurn();
	}
	
	
	/**
	 * Hides jokers revealed by seeJokers, drops the selection and its highlighted empty cells,
	 * then hands the turn to the other color.
	 */
	private static void changeTurn() {
		
		currentPlayer.canSeeJokers = false;
		
		if (selectedPion !=null) {
			selectedPion.cellsVoid.clear();
			selectedPion = null;
		}
		
		if (currentPlayer.color == PlayerColor.WHITE)
			currentPlayer = ChessGame.playerRed;
		else if (currentPlayer.color == PlayerColor.BLACK)
			currentPlayer = ChessGame.playerBlue;
		
	}
	
	/**
	 * The game ends once neither side has any eggs left (Type.OEUF); a king scores 2 and any other
	 * piece 1. E.g. blue with one king and three others scores 5, red with five others scores 5,
	 * so it is a draw.
	 */
	public static void checkFinPartieTambours() {
		int nbTambour1 = 0;
		for (Pion pion : ChessGame.playerBlue.pions) {
			if (pion.type==Type.OEUF) nbTambour1++;
		}
		
		int nbTambour2 = 0;
		for (Pion pion : ChessGame.playerRed.pions) {
			if (pion.type==Type.OEUF) nbTambour2++;
		}
		
		// While either side still holds an egg nothing happens.
		if (nbTambour1==0 && nbTambour2==0) {
			int score1 = 0;
			for (Pion pion : ChessGame.playerBlue.pions) {
				if (pion.type==Type.ROI) score1 = score1+2;
				else score1++;
			}

			int score2 = 0;
			for (Pion pion : ChessGame.playerRed.pions) {
				if (pion.type==Type.ROI) score2=score2+2;
				else score2++;
			}
			
			if (score1 > score2) onEndGame(ChessGame.playerBlue);
			else if (score1 < score2) onEndGame(ChessGame.playerRed);
			else onEndGame(null);
			
		}
	}
	
	
	//IA
	public static void playIA() {
		Coup cp = ChessGame.ia.play();
		if (cp==null) pass();
		else {
			play(cp);
		}
	}
	
	
	
	
	/**
	 * Requires p1 to hold a joker; outside placement it costs NB_JOKERS_BOUSSOLE and ends p1's
	 * turn, during placement it is free, and in both cases it changes p2's directions.
	 */
	public static void changeBoussole(Player p1, Player p2) {
		if (p1.nbJokers>0) {
			if (!ScreenGame.isPlacing) {
				p1.perdJoker(NB_JOKERS_BOUSSOLE);
				ScreenGame.changeTurn();
			}
			p2.changeDirections();
			ScreenGame.updateDirections();	
		}
	}
	
	/**
	 * Moves jokers from the loser of the piece to the taker when each side's option allows it,
	 * records and removes the taken piece, then ends the game when the taker's count of kings or
	 * pieces taken equals its option target exactly; the check runs after each capture, so the
	 * capture that reaches the target ends it.
	 */
	public static void onEat(Pion pUs, Pion pToEat) {
		Player pl1 = pUs.player;
		if (pl1.optionsPlayer.isGainPerteJoker.value)
			pl1.gagneJoker(pl1.optionsPlayer.nbGainPerteJoker.value);
		pl1.pionsPris.add(pToEat);
		
		
		Player pl2 = pToEat.player;
		if (pl2.optionsPlayer.isGainPerteJoker.value)
			pl2.perdJoker(pl2.optionsPlayer.nbGainPerteJoker.value);
		pToEat.player.pions.removeValue(pToEat, true);
		pToEat.onEatenBy(pl1);
		
		
		//Win if enough kings or pieces are taken
		if (pl1.nbRoiPris==pl1.optionsPlayer.nbRoisAPrendre.value || 
				pl1.getNbPionsPris() == pl1.optionsPlayer.nbPionsAPrendre.value) onEndGame(pl1);
		
	}
	
	
	public static void onEndGame(Player pl) {
		ScreenGame.isEnd = true;
		// A null winner shows the draw image; BLACK maps to the red image and WHITE to the blue
		// one.
		if (pl==null) {
			ScreenGame.imageWin = ScreenGame.imageWinNull;
		}
		else {
			if (pl.color==PlayerColor.BLACK) {
				//BLACK WIN
				ScreenGame.imageWin = ScreenGame.imageWinRed;
			}
			else if (pl.color==PlayerColor.WHITE) {
				//WHITE WIN
				ScreenGame.imageWin = ScreenGame.imageWinBlue;
			}	
		}
	}
	
	public static boolean isInGrid(int i, int j) {
		if (i<0 || i>= grid.cols || j<0 || j>= grid.rows) return false;
		return true;
	}
	
	
	
	/**
	 * Sets the player to move directly, without the color swap done by changeTurn.
	 */
	public static void initTurn(Player player) {
		if (GameRules.selectedPion !=null) {
			GameRules.selectedPion.cellsVoid.clear();
			GameRules.selectedPion = null;
		}
		GameRules.currentPlayer = player;
	}
	
	
	public static void play(int i, int j) {
		// The move is recorded in the history before it is played, so the history also holds a
		// move that moveTo then refuses under the four-move limit.
		if (selectedPion.canMoveTo(i, j)) {
			historiqueActions.add(new CoupMessage(selectedPion.i, selectedPion.j, i, j));
			// The move clicked here goes to the opponent, whose CoupMessage replays it with moveTo.
			if (ChessGame.isNetwork)
				GDXGameNet.clientToServer.sendToOpponent(historiqueActions.peek());
			GameRules.moveTo(selectedPion, i, j);
		}
	}
	
	
	/**
	 * Same as the click version but never sends the move over the network.
	 */
	public static void play(Coup coup) {
		if (coup.pion.canMoveTo(coup.dest.i, coup.dest.j)) {
			historiqueActions.add(new CoupMessage(coup.pion.i, coup.pion.j, coup.dest.i, coup.dest.j));
			GameRules.moveTo(coup.pion, coup.dest.i, coup.dest.j);
		}
		
	}
	
	
	public static void recupPion(Type type) {
		// The new piece takes the place of the egg brought to the edge.
		Pion p = PionFactory.createPion(lastPion.player, type);
		// The egg is swapped for the new piece both in its owner's list and on the grid, at the
		// egg's coordinates.
		lastPion.player.pions.removeValue(lastPion, true);
		lastPion.player.pions.add(p);
		grid.setPion(lastPion.i, lastPion.j, p);
		
	}


	/**
	 * Revealing jokers costs one joker and lasts until changeTurn clears it.
	 */
	public static void seeJokers() {
		GameRules.currentPlayer.perdJoker(1);
		GameRules.currentPlayer.canSeeJokers = true;
	}
	
	
	
}
