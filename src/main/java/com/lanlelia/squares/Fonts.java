/*
 * Loads the font settings for the squares game from a properties file, sets the directory fonts
 * are read from and the character set to generate, and later builds the TEXT style.
 */
package com.lanlelia.squares;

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

public class Fonts extends GameFonts
{
    public static GDXTextStyle TEXT;

    public static GDXTextStyle TEXT_MENU;
    public static GDXTextStyle TEXT_MENU_NUMBER;
    public static GDXTextStyle PLAYER_TURN_WHITE;
    public static GDXTextStyle PLAYER_TURN_BLACK;
    public static GDXTextStyle DIALOG;

    /**
     * A missing properties file is passed to the caller. Any other read error is only printed, and
     * construction goes on with whatever was loaded.
     */
    public Fonts(String fontDrectory, String fileName) throws FileNotFoundException
    {
        textStyles = new ArrayList<>();

        // The try-with-resources block closes the reader whether or not loading fails.
        try (Reader reader = Gdx.files.internal(fileName).reader())
        {
            PropertiesUtils.load(properties, reader);
        }catch (FileNotFoundException e)
        {
            throw e;
        }catch (IOException e)
        {
            e.printStackTrace();
        }

        this.fontDrectory = fontDrectory;
        
        // Chargement des fonts
        freeTypeFontGenerators = new HashMap<String, FreeTypeFontGenerator>();

        // (Optionnel) Le jeu de caractères à ajouter
        FONT_CHARACTERS = "àabcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;,{}\"\ufffd`'<>";
    }
    
    /**
     * Charge les polices de caractere
     */
    @Override
    public void load()
    {
    	// Builds the TEXT style from the properties loaded in the constructor, so the constructor
    	// must run first.
    	TEXT = generateFont("TEXT");
    }

    /**
     * Static, so the generator map it walks must be static as well. Every cached generator is
     * released.
     */
    public static void dispose()
    {
        for (FreeTypeFontGenerator freeTypeFontGenerator : freeTypeFontGenerators.values())
            freeTypeFontGenerator.dispose();
    }




}
