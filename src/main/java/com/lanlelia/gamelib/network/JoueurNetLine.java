/*
 * Holds the text and button displayed for one listed player, together with that player.
 */
package com.lanlelia.gamelib.network;

import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXText;

public class JoueurNetLine {
	public GDXText text;
	public GDXButton button;
	public PlayerNet joueur;
}
