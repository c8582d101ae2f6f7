/*
 * Holds one side's state. This covers the colour and movement mode, the pieces still held by kind,
 * the counts of captured pieces, jokers capped by the player options, and turn flags. init sets
 * lines and columns, then reset restores the starting stock. copyFrom transfers the counters from
 * a saved player.
 */
package com.lanlelia.chess.game;

import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.game.rules.OptionsPlayer;
import com.lanlelia.chess.pions.Pion;
import com.lanlelia.gamelib.GDXImage;

public class Player {

	
	
	
	
	/**
	 * changeDirections toggles between these two values.
	 */
	public enum Directions {
		LIGNES_COLONNES,
		DIAGONALES;
	}
	
	public PlayerColor color;

	public Directions directions;
	
	/**
	 * reset starts each side with 2 kings, 2 water, 2 fire, 2 air and 8 eggs, with nbPions 48 and
	 * jokers at the options maximum.
	 */
	public int nbRois,
	nbEau,
	nbFeu,
	nbAirs,
	nbEggs,
	nbPions,
	nbCoupsJoues,
	nbCoupsJouesMemePion,
	nbJokers;
	
	public Array<Pion> pions;
	public Array<Pion> pionsPris;

	//historique des pièces capturées
	public int nbRoiPris,nbAirPris,nbFeuPris,nbEauPris,nbOeufPris;
	
	/** le nombre d'oeufs ramenés au bord de la grille **/
	public int nbOeufsameneAuBord;
	
	/** permet de savoir si le joueur a déjà finit de placer ses pions **/
	public boolean hasFinishedPlacing;

	
	/** le nombre d'oeufs déjà placés sur la grille au départ **/
	public int nbOeufRemplis;
	
	
	public Player() {
	}
	
	/**
	 * Creates the pion arrays and the options that reset, gagneJoker and reset's joker count read.
	 * The no-argument constructor leaves them unset.
	 */
	public Player(PlayerColor color) {
		
		this.color=color;

		pions=new Array<Pion>();
		pionsPris=new Array<Pion>();
		
		optionsPlayer=new OptionsPlayer();
	}
	
	public void init() {		
		setDirections(Directions.LIGNES_COLONNES);
		reset();
	}
	
	
	/**
	 * Copies the colour, stock counts, jokers, captured counts and nbOeufRemplis. It leaves pions,
	 * directions, turn flags, nbPions, move counts and nbOeufsameneAuBord as they were.
	 */
	public void copyFrom(Player player) {
		
		this.color=player.color;
		
		this.nbRois=player.nbRois;
		this.nbEau=player.nbEau;
		this.nbFeu=player.nbFeu;
		this.nbAirs=player.nbAirs;
		this.nbEggs=player.nbEggs;
		
		this.nbJokers=player.nbJokers;
		
		
		this.nbRoiPris=player.nbRoiPris;
		this.nbAirPris=player.nbAirPris;
		this.nbFeuPris=player.nbFeuPris;
		this.nbEauPris=player.nbEauPris;
		this.nbOeufPris=player.nbOeufPris;
		this.nbOeufRemplis=player.nbOeufRemplis;
		
	}
	
	public PlayerColor getColor() {
		return color;
	}
	
	public void setColor(PlayerColor color) {
		this.color=color;
	}
	
	public Directions getDirections() {
		return directions;
	}
	
	
	public void setDirections(Directions direction) {
		this.directions=direction;		
	}
	
	

	public boolean hasFinishedPlacing() {
		return hasFinishedPlacing;
	}
	
	
	
	/**
	 * Transient, so libGDX Json skips it when the player is serialized.
	 */
	public transient GDXImage imageFond;
	
	public int bordY;
	
	
	
	public OptionsPlayer optionsPlayer;
	
	public boolean canSeeJokers;
	public boolean canPass;
	public boolean mustNotChangeTurn;
	
	
	public Pion lastPionMoved;
	
	
	
	/**
	 * The total is capped at the options maximum: with a maximum of 3, holding 2 and gaining 2
	 * leaves 3.
	 */
	public void gagneJoker(int gain) {
		nbJokers+=gain;
		if (nbJokers>optionsPlayer.nbJokersMax.value) nbJokers=optionsPlayer.nbJokersMax.value;
	}
	

	/**
	 * Jokers never drop below 0: holding 1 and losing 3 leaves 0.
	 */
	public void perdJoker(int perte) {
		nbJokers-=perte;
		if (nbJokers<0) nbJokers=0;
	}
	
	
	/**
	 * A new turn restores the right to pass. pass clears it until the next changeTurn.
	 */
	public void changeTurn() {
		canPass=true;
	}


	public boolean canPass() {
		return canPass;
	}
	
	public void pass() {
		canPass=false;
	}
	
	
	public String toString() {
		return color+"";
	}


	/**
	 * A null direction stays null.
	 */
	public void changeDirections() {
		if (directions==Directions.DIAGONALES) {
			directions=Directions.LIGNES_COLONNES;
		} else if (directions==Directions.LIGNES_COLONNES) {
			directions=Directions.DIAGONALES;
		}
	}
	
	/**
	 * Sums every captured kind, eggs included.
	 */
	public int getNbPionsPris() {
		return nbRoiPris+nbAirPris+nbFeuPris+nbEauPris+nbOeufPris;
	}
	
	public void reset() {
		nbRois=2;
		nbEau=2;
		nbFeu=2;
		nbAirs=2;
		nbEggs=8;
		nbPions=48;
	
		nbJokers=optionsPlayer.nbJokersMax.value;
		
		nbCoupsJoues=0;
		nbCoupsJouesMemePion=0;
		
		nbRoiPris=0;
		nbAirPris=0;
		nbFeuPris=0;
		nbEauPris=0;
		nbOeufPris=0;
		nbOeufsameneAuBord=0;
		nbOeufRemplis=0;
			
		hasFinishedPlacing=false;
		
		canSeeJokers=false;
		canPass=true;
		mustNotChangeTurn=false;
	}	
	

}
