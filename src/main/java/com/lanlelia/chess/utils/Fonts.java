/*
 * Reads font definitions from a properties file into the inherited properties map when
 * constructed. It also records the font directory, creates a fresh generator map and sets the
 * characters fonts are built for. load then fills each static text style through the inherited
 * generateFont, one key per style. The static dispose releases every FreeTypeFontGenerator held in
 * the shared map.
 */
package com.lanlelia.chess.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.PropertiesUtils;
import com.lanlelia.gamelib.GDXTextStyle;
import com.lanlelia.gamelib.GameFonts;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;

public class Fonts extends GameFonts {
	public static GDXTextStyle PLAYER_TURN_BLACK;
	public static GDXTextStyle PLAYER_TURN_WHITE;
	public static GDXTextStyle TEXT;
	public static GDXTextStyle TEXT_MENU;
	public static GDXTextStyle TEXT_DEGAT;
	public static GDXTextStyle TEXT_GAGNE_VIE;
	public static GDXTextStyle TEXT_MENU_NUMBER;
	
	public static GDXTextStyle DIALOG;
	public static GDXTextStyle BUTTON;
	
	/**
	 * Crée une Liste de polices.
	 * @param fileName Fichier des polices à charger.
	 * @throws FileNotFoundException si le fichier des polices est introuvable.
	 */
	public Fonts(String fontDrectory, String fileName) throws FileNotFoundException{
		this.textStyles = new ArrayList<>();
		// Try-with-resources closes the reader whether or not loading succeeds.
		try (Reader reader = Gdx.files.internal(fileName).reader()) {
			//Chargement des polices.
			PropertiesUtils.load(properties, reader);
		}
		catch (final FileNotFoundException e) {
			// A missing file reaches the caller, but any other read error is only printed and
			// construction goes on with whatever properties were loaded.
			throw e;
		}
		catch (final IOException e) {
			e.printStackTrace();
		}
		this.fontDrectory = fontDrectory;
		// Each construction replaces this shared map, which dispose later walks.
		freeTypeFontGenerators = new HashMap<String, FreeTypeFontGenerator>();
		FONT_CHARACTERS = "\u00e0abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;,{}\"\ufffd`'<>";
	}
	
	@Override
	public void load(){
		PLAYER_TURN_BLACK = generateFont("PLAYER_TURN_BLACK");
		PLAYER_TURN_WHITE = generateFont("PLAYER_TURN_WHITE");
		TEXT = generateFont("TEXT");
		TEXT_MENU = generateFont("TEXT_MENU");
		TEXT_DEGAT = generateFont("TEXT_DEGAT");
		TEXT_GAGNE_VIE = generateFont("TEXT_GAGNE_VIE");
		TEXT_MENU_NUMBER = generateFont("TEXT_MENU_NUMBER");
		
		DIALOG = generateFont("DIALOG");
		BUTTON = generateFont("BUTTON");
	}
	
	public static void dispose(){
		// Static, so it needs no instance, but it relies on the map a constructor has created.
		for (final FreeTypeFontGenerator freeTypeFontGenerator : freeTypeFontGenerators.values()){
			freeTypeFontGenerator.dispose();
		}
	}
}
