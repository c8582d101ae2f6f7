package com.lanlelia.chess.utils;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.PropertiesUtils;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.Placeable;
import com.lanlelia.gamelib.Position;
import com.lanlelia.gamelib.Scene2D;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

/**
 * Les positions basiques de l'application.
 * 
 */
public final class Positions {
	public static ObjectMap<String, String> properties;
	public final static String fileName = "data/cfg/positions.txt";
	public static float gridSize;
	public static float gridSizePlusGap;
	public static float gridGapScale;
	public static float gridGap;
	public static Position gridPos;
	public static float GRID_WIDTH; 
	
	/**
	 * This instance constructor sets static fields: gridSize 128 (32 × 4), gap 8 and origin (448,
	 * 28). gridSizePlusGap, gridGapScale, GRID_WIDTH and properties are left unset.
	 */
	public Positions(){
		gridSize = 32 * 4;
		gridGap = 8;
		gridPos = new Position();
		gridPos.set(448, 28);
	}
	
	/**
	 * Renvoie la position demandée, telle quelle.
	 * @param element
	 * @return
	 */
	public static Position getScreenPos(final String element){
		// Entries are "x,y" strings. A missing key makes ObjectMap.get return null, so split
		// throws a NullPointerException.
		final String[] pos =  properties.get(element).split(",");
		return new Position(Float.parseFloat(pos[0].trim()), Float.parseFloat(pos[1].trim()));
	}
	
	/**
	 * Renvoie l'envers de la position demandée.
	 * @param element
	 * @return
	 */
	public static Position getPos(final String element){
		// Flips y to a bottom origin. With a base height of 720, "100,50" gives (100, 670).
		final String[] pos =  properties.get(element).split(",");
		return new Position(Float.parseFloat(pos[0].trim()), Scene2D.SCREEN_HEIGHT_BASE - Float.parseFloat(pos[1].trim()));
	}
	
	public static Position getPos(final String element, final GDXImage image){
		final String[] pos =  properties.get(element).split(",");
		// Also subtracts the image height, so the stored y is the image's top edge. For example, y
		// 50 and height 40 on base 720 gives 630.
		return new Position(Float.parseFloat(pos[0].trim()), Scene2D.SCREEN_HEIGHT_BASE - (Float.parseFloat(pos[1].trim()) + image.getHeight()));
	}
	
	/**
	 * Renvoie la position demandée, par rapport à la taille donnée.
	 * @param element
	 * @param height
	 * @return
	 */
	public static Position getRelativePos(final String element, final float height){
		final String[] pos =  properties.get(element).split(",");
		// Flips against the given height instead of the screen height.
		return new Position(Float.parseFloat(pos[0].trim()), height - Float.parseFloat(pos[1].trim()));
	}
	
	/**
	 * Renvoie l'envers de la position demandée.
	 * @param element
	 * @return
	 */
	public static Position getPos(final Properties prop, final String element){
		final String[] pos =  prop.getProperty(element).split(",");
		return new Position(Float.parseFloat(pos[0].trim()), Scene2D.SCREEN_HEIGHT_BASE - Float.parseFloat(pos[1].trim()));
	}
	
	/**
	 * Renvoie la position demandée, par rapport à la taille donnée.
	 * @param element
	 * @param height
	 * @return
	 */
	public static Position getRelativePos(final Properties prop, final String element, final float height){
		final String[] pos =  prop.getProperty(element).split(",");
		return new Position(Float.parseFloat(pos[0].trim()), height - Float.parseFloat(pos[1].trim()));
	}
	
	/**
	 * Renvoie la chaine permettant de sauvegarder la position de l'élément donné.
	 * @param placeable
	 * @return
	 */
	public static String pos(final Placeable placeable){
		// Writes the position as it is, with no y flip, unlike getPos.
		return placeable.getPosition().x + "," + (placeable.getPosition().y);
	}
	
	/**
	 * Sauvegarde les modifications apportées sur les dimensions de placements.
	 */
	public static void save(){
		// Overwrites fileName relative to the working directory. IO errors are only printed.
		try (BufferedWriter bw = new BufferedWriter(new FileWriter(new File(fileName)))) {
			PropertiesUtils.store(properties, bw, "placements");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
