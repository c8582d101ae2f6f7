/*
 * Builds text styles from a properties file of font descriptions. The file constructor loads the
 * entries, and generateFont turns one entry into a GDXTextStyle. It parses the fields, takes a
 * FreeType generator from a static cache keyed by font name and renders a BitmapFont at the scaled
 * size. fontDrectory, FONT_CHARACTERS and the static generator map must be set before generateFont
 * runs.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.PropertiesUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;


public abstract class GameFonts
{
	public String fileDir = "";
	
 	protected ArrayList<TextStyle> textStyles;	
	public ObjectMap<String, String> properties;	
	public String fontDrectory;
	
	/**
	 * Shared by every GameFonts instance, so each font file is opened once per name. It must hold
	 * a map before generateFont reads it.
	 */
	protected static HashMap<String, FreeTypeFontGenerator> freeTypeFontGenerators;
	public String FONT_CHARACTERS;
	
	protected GameFonts()
	{
		properties = new ObjectMap<>();
	}

	protected GameFonts(String fontTextsFile) throws FileNotFoundException
	{
		// Only this constructor creates textStyles. The no-argument one leaves it null.
		textStyles = new ArrayList<TextStyle>();
		properties = new ObjectMap<>();
		
		try 
		{
			Reader reader = Gdx.files.internal(fontTextsFile).reader();
			PropertiesUtils.load(properties, reader);
			reader.close();
		} 
		catch (FileNotFoundException e) 
		{
			// A missing file reaches the caller. Other read errors are only printed, which leaves
			// properties holding whatever was loaded so far.
			throw e;
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public GameFonts(String fileDir, String fontTextsFile) throws FileNotFoundException
	{
		this(fontTextsFile);
		this.fileDir = fileDir;
	}
	
	public abstract void load();
	
    /**
     * Permet de générer une police d'écriture à partir d'un fichier de configuration.
     * 
     * @param code	 le code du texte dans le fichier de configuration
     * 
     * @return la police d'écriture générée.
     */
	protected GDXTextStyle generateFont(String code)
	{
		// Entry format: fields split on ';', each value after ':'. For example "name: Title;
		// style: GRAS; size: 24; align: CENTRE; color: 255,128,0", with an optional sixth wrap
		// field. A missing code throws NullPointerException, and fewer than five fields throw
		// ArrayIndexOutOfBoundsException.
		String []fontChunks = properties.get(code).split(";");
    	
    	// Récupération des valeurs dans les bons chunks
    	String fontNamePart = fontChunks[0].trim();
    	String fontStylePart = fontChunks[1].trim();
    	String fontSizePart = fontChunks[2].trim();
    	String fontAlignPart = fontChunks[3].trim();
    	String fontColorPart = fontChunks[4].trim();
    	String fontWrapPart = "";
    	
    	// Only the text between the first and second ':' is kept, so a value that contains ':' is
    	// cut off.
    	String fontName = fontNamePart.split(":")[1].trim();
    	String fontStyle = fontStylePart.split(":")[1].trim();
    	String fontSize = fontSizePart.split(":")[1].trim();
    	String fontAlign = fontAlignPart.split(":")[1].trim();
    	String fontColor = fontColorPart.split(":")[1].trim();
    	String fontWrap = "0";
    	
    	if (fontChunks.length == 6)
    	{
    		fontWrapPart = fontChunks[5].trim();
        	fontWrap = fontWrapPart.split(":")[1].trim();
    	}
    	
    	int normalOrBold = 0;
    	// The size is scaled and then truncated: 15 at RATIO 1.5 gives 22.
    	int sizeFont = (int)(Integer.parseInt(fontSize) * Scene2D.RATIO);
    	int align = TextStyle.ALIGN_LEFT;
    	int wrapWidth = Integer.parseInt(fontWrap);
    	
    	// Style: 0 = normal, 1 = bold, 2 = italic
    	if (fontStyle.equals("NORMAL"))
    		normalOrBold = 0;
    	else if (fontStyle.equals("GRAS"))
    		normalOrBold = 1;
    	else if (fontStyle.equals("ITALIC"))
    		normalOrBold = 2;
    	    	
    	// An unrecognised alignment word keeps the left default.
    	if (fontAlign.equals("GAUCHE"))
    		align = TextStyle.ALIGN_LEFT;
    	else if (fontAlign.equals("DROITE"))
    		align = TextStyle.ALIGN_RIGHT;
    	else if (fontAlign.equals("CENTRE"))
    		align = TextStyle.ALIGN_CENTER;
    	
    	// Découpage de la couleur du texte
    	String []chunkPart = fontColor.split(",");
    	// Channels are integers from 0 to 255 and are divided by 255 below, so 255,128,0 gives
    	// about 1, 0.5, 0. A decimal such as 12.5 throws NumberFormatException.
    	float red = Integer.parseInt(chunkPart[0].trim());
    	float green = Integer.parseInt(chunkPart[1].trim());
    	float blue = Integer.parseInt(chunkPart[2].trim());
    	
    	FreeTypeFontGenerator generator;
    	if (freeTypeFontGenerators.get(fontName) == null)
	    {
	    	// Création de la police
        	generator = new FreeTypeFontGenerator(Gdx.files.internal(fontDrectory + "/" + fontName + ".ttf"));
        	freeTypeFontGenerators.put(fontName, generator);
	    }
    	else
    		generator = freeTypeFontGenerators.get(fontName);
    	
    	FreeTypeFontGenerator.FreeTypeFontParameter parameters = new FreeTypeFontGenerator.FreeTypeFontParameter();
    	// Only the characters in FONT_CHARACTERS get glyphs in the generated font.
    	parameters.characters = FONT_CHARACTERS;
    	parameters.size = sizeFont;
    	
    	GDXTextStyle textStyle = new GDXTextStyle();
   		textStyle.align = align;
    	// Each call generates a new BitmapFont, even for a code already asked for. Only the
    	// generator is cached.
    	textStyle.font = generator.generateFont(parameters);
    	textStyle.font.setColor(red / 255, green / 255, blue / 255, 1);
    	textStyle.wrapWidth = wrapWidth;
    		
    	return textStyle;
	}
	
    /**
     * Permet de récupérer la limite de caractères d'un fichier de configuration.
     * 
     * @param code	 le code du texte dans le fichier de configuration
     * 
     * @return la limite de caractères.
     */
	protected int getTextLimit(String code)
    {
    	// The whole value is the limit, trimmed and parsed as an int.
    	return Integer.parseInt(properties.get(code).trim());
    }
}
