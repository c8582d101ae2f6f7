/*
 * Reads named resources from the local file system: input streams, read-only memory-mapped
 * buffers, folder listings, and opening a URL in the desktop browser. The inherited resources map,
 * queried through isLoaded, decides whether a name is read from disk or taken from what was
 * registered earlier.
 */
package com.lanlelia.gamelib;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Classe permettant de lire des ressources depuis un fichier
 */
public class FileResourceLoader extends IResourceLoader {

	@Override
	public InputStream load(String resourceName) throws FileNotFoundException {

		InputStream inputStream = null;

		// An unregistered name opens a new FileInputStream, and its FileNotFoundException
		// propagates unchanged. A registered name returns the entry stored under it, cast to
		// InputStream.
		if (!isLoaded(resourceName)) {
			try {
				inputStream = new FileInputStream(new File(resourceName));

			} catch (FileNotFoundException e) {
				throw e;
			}
		} else {
			inputStream = (InputStream) resources.get(resourceName);
		}

		if (inputStream == null)
			throw new FileNotFoundException(resourceName);

		return inputStream;

	}

	@Override
	public ByteBuffer loadResourceInMemoey(String resource, String nomFichier) {

		ByteBuffer bytebuffer = null;
		// Maps the whole file read-only and registers the name. The method returns null if the
		// name was already registered or if an IOException occurred, so a second call for the same
		// file gets null. The (int) cast limits the mapped length to Integer.MAX_VALUE.
		if (!isLoaded(nomFichier)) {

			try (FileChannel fc = new RandomAccessFile(new File(nomFichier), "r").getChannel()) {
				bytebuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, (int) fc.size());
				resources.put(nomFichier, new Resource(resource, nomFichier, true));
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		return bytebuffer;
	}

	@Override
	public String[] listFiles(String folder) {
		File file = new File(folder);
		// File.list returns null when the path is not a directory or cannot be read.
		return file.list();
	}

	@Override
	public void openURL(String url) {

		// Does nothing when desktop browsing is unsupported, such as on a headless system; browse
		// errors are only printed.
		Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
		if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
			try {
				desktop.browse(URI.create(url));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
