/*
 * Keeps the application's shared settings and helpers in static fields that any class can read.
 * json stays null until init runs.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.ObjectMap;

public class GDXGame extends ApplicationAdapter
{
	private static final String PREFS_PLACEMENTS = "placements";
    public static String KIT_DIRECTORY = null;
	public static ObjectMap<String, String> properties;
	public static Preferences prefs;
	public static Json json;
	public static boolean isDebug;
	public static IBrowser browser;
	public static boolean isNetwork;
	public static boolean isServer;
	
	public static GDXImage pointer;

	public void init() 
	{
        json = new Json();
        // Switches from libGDX's default minimal output to standard JSON, so names and strings are
        // written quoted.
        json.setOutputType(JsonWriter.OutputType.json);
	}
}
