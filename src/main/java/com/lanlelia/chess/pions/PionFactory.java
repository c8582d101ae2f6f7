/*
 * Loads the per-type piece images and builds pieces, giving each piece it creates the shared
 * GameRules.grid. initImages must run before any piece is constructed, because the Pion
 * constructor indexes these arrays. createPionFrom rebuilds a piece for another player at the same
 * cell.
 */
package com.lanlelia.chess.pions;

import com.lanlelia.chess.game.Player;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXImage;

public class PionFactory
{
	public static transient GDXImage[] imagesPionsBlue;
	public static transient GDXImage[] imagesPionsRed;

	public static void initImages()
	{
		imagesPionsBlue = new GDXImage[Pion.Type.values().length];
		imagesPionsRed = new GDXImage[Pion.Type.values().length];

		for (int i = 0; i < Pion.Type.values().length; i++)
		{
			Pion.Type type = Pion.Type.values()[i];
			// File names come from the lower-cased constant, e.g. ROI loads roi.png from the blue
			// and red folders.
			String stringType = type.toString().toLowerCase();

			imagesPionsBlue[type.ordinal()] = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/pions/blue/" + stringType + ".png");
			imagesPionsRed[type.ordinal()] = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/pions/red/" + stringType + ".png");
		}
	}

	public static Pion createPion(Player player, Pion.Type type)
	{
		Pion pion = null;

		switch (type)
		{
			case FEU:
				pion = new Feu(player, type);
				break;
			case EAU:
				pion = new Eau(player, type);
				break;
			case AIR:
				pion = new Air(player, type);
				break;
			case OEUF:
				pion = new Oeuf(player, type);
				break;
			case ROI:
				pion = new Roi(player, type);
				break;
			default:
				break;
		}

		pion.grid = GameRules.grid;

		return pion;
	}

	public static Pion createPionFrom(Player player, Pion pion)
	{
		// An egg also carries over its content; other types keep only their type and coordinates.
		if (pion.type == Pion.Type.OEUF)
		{
			Oeuf oeuf = (Oeuf) pion;
			Oeuf newOeuf = new Oeuf(player, pion.type);
			newOeuf.setCoords(pion.i, pion.j);
			newOeuf.content = oeuf.content;
			newOeuf.grid = GameRules.grid;
			return newOeuf;
		} else
		{
			return createPion(player, pion.type, pion.i, pion.j);
		}
	}

	public static Pion createPion(Player player, Pion.Type type, int i, int j)
	{
		Pion pion = createPion(player, type);
		pion.setCoords(i, j);
		return pion;
	}
}
