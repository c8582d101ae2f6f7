/*
 * Keeps translated strings in one static Properties table, which each constructor replaces. The
 * table is loaded from a given stream or from a libGDX internal file. Dates and times are
 * formatted according to the static lang setting.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.Gdx;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

public class Language {
	public static Properties properties;
	private InputStream in;
	private OutputStream out;
	private static DateFormat formatDateFr = new SimpleDateFormat("dd/MM/yy");
	private static DateFormat formatDateEn = new SimpleDateFormat("dd/MM/yy");
	private static DateFormat formatHeureFr = new SimpleDateFormat("HH:mm");
	private static DateFormat formatHeureEn = new SimpleDateFormat("HH:mm");
	public static int lang;
	public static final int FR = 0;
	public static final int EN = 1;

	public Language(InputStream is) {
		properties = new Properties();
		try {
			properties.load(is);
			is.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public Language(String file) {
		properties = new Properties();
		try {
			in = Gdx.files.internal(file).read();
			properties.load(in);
			in.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String tr(String msg){
		// An unknown key falls back to the key itself, and the result is trimmed either way, so a
		// missing key "Start " yields "Start". Calling this before any constructor throws
		// NullPointerException, because properties is still null.
		String translation = (String)properties.get(msg);
		if(translation == null)
			translation = msg;

		return translation.trim();
	}

	public static void printFields(){
	}

	public static String getDate(Date d){
		// Returns null when lang is neither FR nor EN.
		if(lang == FR)
			return formatDateFr.format(d);
		else if(lang == EN)
			return formatDateEn.format(d);

		return null;
	}

	public static String getHeure(Date d){
		if(lang == FR)
			return formatHeureFr.format(d);
		else if(lang == EN)
			return formatHeureEn.format(d);

		return null;
	}
}
