/*
 * Holds one player's rule settings, each wrapped in a mutable GameParamaterInt or
 * GameParamaterBoolean holder created with a default value. Every field is public and also has a
 * getter and setter that read or replace that same field. Getters return the holder object itself,
 * so widgets such as Checkbox and SpinNumber can store it and write its value in place. Setters
 * swap in a new holder, and a widget built from the old one keeps writing to the old object.
 */
package com.lanlelia.chess.game.rules;

public class OptionsPlayer {
	
	/**
	 * Defaults start as six, two, ten, six and one for the first five counters. Each field gets
	 * its own holder, so changing one value never affects another field.
	 */
	public GameParamaterInt nbJokersMax			= new GameParamaterInt(6);
	public GameParamaterInt nbRoisAPrendre			= new GameParamaterInt(2);
	public GameParamaterInt nbPionsAPrendre		= new GameParamaterInt(10);
	public GameParamaterInt nbOeufsRemplisMax		= new GameParamaterInt(6);
	public GameParamaterInt nbJokersEclosion		= new GameParamaterInt(1);
	/**
	 * Both compass-change flags start true, so nothing needs to be set to allow either change.
	 */
	public GameParamaterBoolean canChangeBoussole	= new GameParamaterBoolean(true);
	public GameParamaterBoolean canChangeBoussoleOpponent	= new GameParamaterBoolean(true);
	public GameParamaterInt nbJokersBoussole		= new GameParamaterInt(1);
	public GameParamaterBoolean isGainPerteJoker	= new GameParamaterBoolean(true);
	public GameParamaterInt nbGainPerteJoker		= new GameParamaterInt(1);
	public GameParamaterBoolean canPlayAfterEclosion	= new GameParamaterBoolean(false);
	/**
	 * All four pass flags start false; the two artillery flags on the next lines follow the same
	 * pattern.
	 */
	public GameParamaterBoolean canCavaleriePassCavalerie = new GameParamaterBoolean(false);
	public GameParamaterBoolean canCavaleriePassTwoPions = new GameParamaterBoolean(false);
	public GameParamaterBoolean canArtilleriePassArtillerie = new GameParamaterBoolean(false);
	public GameParamaterBoolean canArtilleriePassTwoPions = new GameParamaterBoolean(false);
	/**
	 * This count starts at one, unlike the neighbouring flags, which are booleans.
	 */
	public GameParamaterInt nbOeufsAamenerAuBord  = new GameParamaterInt(1);
	public GameParamaterBoolean isArtillleriePrendTout = new GameParamaterBoolean(true);
	public GameParamaterBoolean isInfanterieRealiste = new GameParamaterBoolean(true);
	public GameParamaterBoolean isImmuniteGeneraux = new GameParamaterBoolean(true);
	/**
	 * Defaults to two, and is read back through getMoveArtillerie like every other option.
	 */
	public GameParamaterInt moveArtillerie = new GameParamaterInt(2);
	

	
	/**
	 * Returns the shared holder rather than its value, so writing getMoveArtillerie().value
	 * changes this option for every holder of this OptionsPlayer.
	 */
	public GameParamaterInt getMoveArtillerie() {
		return moveArtillerie;
	}
	/**
	 * Replaces the holder without a null check. A null argument is stored as is, and later readers
	 * of .value then fail.
	 */
	public void setMoveArtillerie(GameParamaterInt moveArtillerie) {
		this.moveArtillerie = moveArtillerie;
	}
	/**
	 * The accessor name repeats the field's spelling exactly, so both must change together.
	 */
	public GameParamaterBoolean getIsArtillleriePrendTout() {
		return isArtillleriePrendTout;
	}
	public void setIsArtillleriePrendTout(
			GameParamaterBoolean isArtillleriePrendTout) {
		this.isArtillleriePrendTout = isArtillleriePrendTout;
	}
	public GameParamaterBoolean getIsInfanterieRealiste() {
		return isInfanterieRealiste;
	}
	public void setIsInfanterieRealiste(
			GameParamaterBoolean isInfanterieRealiste) {
		this.isInfanterieRealiste = isInfanterieRealiste;
	}
	public GameParamaterBoolean getCanCavaleriePassCavalerie() {
		return canCavaleriePassCavalerie;
	}
	public void setCanCavaleriePassCavalerie(
			GameParamaterBoolean canCavaleriePassCavalerie) {
		this.canCavaleriePassCavalerie = canCavaleriePassCavalerie;
	}
	public GameParamaterBoolean getCanCavaleriePassTwoPions() {
		return canCavaleriePassTwoPions;
	}
	public void setCanCavaleriePassTwoPions(
			GameParamaterBoolean canCavaleriePassTwoPions) {
		this.canCavaleriePassTwoPions = canCavaleriePassTwoPions;
	}
	public GameParamaterBoolean getIsImmuniteGeneraux() {
		return isImmuniteGeneraux;
	}
	public void setIsImmuniteGeneraux(GameParamaterBoolean isImmuniteGeneraux) {
		this.isImmuniteGeneraux = isImmuniteGeneraux;
	}
	/**
	 * Same pattern as the other accessors: the holder is returned and replaced, never its bare
	 * value.
	 */
	public GameParamaterInt getNbOeufsAamenerAuBord() {
		return nbOeufsAamenerAuBord;
	}
	public void setNbOeufsAamenerAuBord(GameParamaterInt nbOeufsAamenerAuBord) {
		this.nbOeufsAamenerAuBord = nbOeufsAamenerAuBord;
	}
	public GameParamaterBoolean getCanArtilleriePassArtillerie() {
		return canArtilleriePassArtillerie;
	}
	public void setCanArtilleriePassArtillerie(
			GameParamaterBoolean canArtilleriePassArtillerie) {
		this.canArtilleriePassArtillerie = canArtilleriePassArtillerie;
	}
	public GameParamaterBoolean getCanArtilleriePassTwoPions() {
		return canArtilleriePassTwoPions;
	}
	public void setCanArtilleriePassTwoPions(
			GameParamaterBoolean canArtilleriePassTwoPions) {
		this.canArtilleriePassTwoPions = canArtilleriePassTwoPions;
	}
	public GameParamaterBoolean getCanPlayAfterEclosion() {
		return canPlayAfterEclosion;
	}
	public void setCanPlayAfterEclosion(GameParamaterBoolean canPlayAfterEclosion) {
		this.canPlayAfterEclosion = canPlayAfterEclosion;
	}
	public GameParamaterBoolean getIsGainPerteJoker() {
		return isGainPerteJoker;
	}
	public void setIsGainPerteJoker(GameParamaterBoolean isGainPerteJoker) {
		this.isGainPerteJoker = isGainPerteJoker;
	}
	public GameParamaterInt getNbGainPerteJoker() {
		return nbGainPerteJoker;
	}
	public void setNbGainPerteJoker(GameParamaterInt nbGainPerteJoker) {
		this.nbGainPerteJoker = nbGainPerteJoker;
	}
	public GameParamaterInt getNbJokersBoussole() {
		return nbJokersBoussole;
	}
	public void setNbJokersBoussole(GameParamaterInt nbJokersBoussole) {
		this.nbJokersBoussole = nbJokersBoussole;
	}
	/**
	 * Read and write through either this pair or the public field; both reach the same holder.
	 */
	public GameParamaterInt getNbJokersMax() {
		return nbJokersMax;
	}
	public void setNbJokersMax(GameParamaterInt nbJokersMax) {
		this.nbJokersMax = nbJokersMax;
	}
	public GameParamaterInt getNbJokersEclosion() {
		return nbJokersEclosion;
	}
	public void setNbJokersEclosion(GameParamaterInt nbJokersEclosion) {
		this.nbJokersEclosion = nbJokersEclosion;
	}
	public GameParamaterInt getNbRoisAPrendre() {
		return nbRoisAPrendre;
	}
	public void setNbRoisAPrendre(GameParamaterInt nbRoisAPrendre) {
		this.nbRoisAPrendre = nbRoisAPrendre;
	}
	public GameParamaterInt getNbPionsAPrendre() {
		return nbPionsAPrendre;
	}
	public void setNbPionsAPrendre(GameParamaterInt nbPionsAPrendre) {
		this.nbPionsAPrendre = nbPionsAPrendre;
	}
	public GameParamaterInt getNbOeufsRemplisMax() {
		return nbOeufsRemplisMax;
	}
	public void setNbOeufsRemplisMax(GameParamaterInt nbOeufsRemplisMax) {
		this.nbOeufsRemplisMax = nbOeufsRemplisMax;
	}
	public GameParamaterBoolean getCanChangeBoussole() {
		return canChangeBoussole;
	}
	public void setCanChangeBoussole(GameParamaterBoolean canChangeBoussole) {
		this.canChangeBoussole = canChangeBoussole;
	}
	public GameParamaterBoolean getCanChangeBoussoleOpponent() {
		return canChangeBoussoleOpponent;
	}
	/**
	 * Swapping this holder after a Checkbox has been built from the old one leaves that checkbox
	 * bound to the old object.
	 */
	public void setCanChangeBoussoleOpponent(
			GameParamaterBoolean canChangeBoussoleOpponent) {
		this.canChangeBoussoleOpponent = canChangeBoussoleOpponent;
	}

}
