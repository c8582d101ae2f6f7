package com.lanlelia.chess.utils;

/**
 * Les constantes qui permettent de jouer avec des actions globales, comme le volume, ou autres.
 * 
 */
public class Constants {
	/**
	 * Le volume sonore des glissades.
	 */
	public static float VOLUME_SLIDE;
	/**
	 * Le volume sonore des fusions.
	 */
	public static float VOLUME_FUSION;
	/**
	 * Le volume sonore des étapes.
	 */
	public static float VOLUME_ETAPE;
}
