/*
 * Record of a named path with flags; IResourceLoader creates one per loaded path and sets
 * isInMemory when the file was memory-mapped.
 */
package com.lanlelia.gamelib;

public class Resource {
	public String name;
	public String path;
	public boolean locked = false;
	public boolean isInMemory = false;
	public boolean isInCard = false;
	public static IResourceLoader iLoader;


	public Resource(String name, String path, boolean isInMemory){
		this.isInMemory  = isInMemory;
		this.name = name;
		this.path = path;
	}
}
