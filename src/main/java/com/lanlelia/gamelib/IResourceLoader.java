/*
 * Loads named resources through the subclass's load method and records them in the shared
 * resources map, keyed by name or file path. The map can hold open InputStreams from the
 * one-argument loadResource and Resource records from the two-argument loadResource and from the
 * memory-mapping method. isLoaded only tests whether a key is present. reloadResource and
 * toByteBuffer read straight from the file system and leave the map untouched.
 */
package com.lanlelia.gamelib;

import java.awt.Dimension;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Properties;

abstract public class IResourceLoader {
	public HashMap<String, Object> resources = new HashMap<String, Object>();

	abstract public InputStream load(String resourceName) throws FileNotFoundException;

	/**
	 * The stream is stored before the null check throws, so this method never puts a null value in
	 * the map; a later call with the same name replaces the earlier entry.
	 */
	public InputStream loadResource(String resourceName) throws FileNotFoundException{
		InputStream inputStream = load(resourceName);
		if(inputStream != null){
			resources.put(resourceName, inputStream);
		}
		if(inputStream == null){
			throw new FileNotFoundException(resourceName);
		}
		return inputStream;
	}

	public InputStream reloadResource(String resourceName) throws FileNotFoundException {
		InputStream inputStream = null;
		try {
			// Opens the name as a plain file path instead of calling load, so the subclass's
			// lookup is bypassed; a missing file prints its trace and then becomes the
			// FileNotFoundException below.
			inputStream = new FileInputStream(new File(resourceName));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if(inputStream == null){
			throw new FileNotFoundException(resourceName);
		}
		return inputStream;
	}

	public InputStream loadResource(String name, String filePath) throws FileNotFoundException{
		// The one-argument call first stores the stream under filePath; the put below then
		// overwrites it with a Resource record, so the map keeps the record while the caller keeps
		// the stream.
		InputStream inputStream = loadResource(filePath);
		if(inputStream != null)
			resources.put(filePath, new Resource(name, filePath, false));
		else
			throw new FileNotFoundException(filePath);
		return inputStream;
	}

	public byte[] toByteBuffer(File input){
		byte[] output = new byte[(int)input.length()];
		BufferedInputStream reader;
		try {
			reader = new BufferedInputStream(new FileInputStream(input));
			for(int c=0; reader.available() > 0; c++){
				output[c]=(byte)reader.read();
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return output;
	}

	public static Dimension getImageDimensions(String imageFileName){
		// Example: game\data\hero.png becomes game/data/hero.png, the part after data/ is
		// hero.png, and the text before its first dot, hero, is the lookup key; a path without
		// data/ makes index 1 throw ArrayIndexOutOfBoundsException.
		imageFileName = imageFileName.replace('\\','/');
		String[] imageNameSplitted = imageFileName.split("data/");
		String dataFile = imageNameSplitted[1].split("[.]")[0];
		Properties props = new Properties();
		String s = (String) props.get(dataFile);
		// The value is read as width x height, so 32x48 gives a Dimension of 32 by 48.
		String dimensions[] = s.split("x");
		int w = Integer.parseInt(dimensions[0]);
		int h = Integer.parseInt(dimensions[1]);
		return new Dimension(w, h);
	}

	/**
	 * Returns null when isLoaded(filePath) is true or the file cannot be opened or mapped; on success
	 * records a Resource flagged as in memory under filePath.
	 */
	public ByteBuffer loadResourceInMemoey(String name, String filePath){
		FileChannel channel;
		ByteBuffer buff = null;
		if(!isLoaded(filePath)){
			try (RandomAccessFile aFile = new RandomAccessFile(new File(filePath), "r")) {
				channel = aFile.getChannel();
				// The mapped buffer stays usable after try-with-resources closes the file, because
				// a mapping does not depend on its channel staying open.
				buff = channel.map(FileChannel.MapMode.READ_ONLY, 0, (int)channel.size());
				resources.put(filePath, new Resource(name, filePath, true));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		return buff;
	}

	public boolean isLoaded(String file){
		if(resources.get(file)!=null)
			return true;
		return false;
	}

	abstract public String[] listFiles(String dirPath);
	abstract public void openURL(String s);
}
