/*
 * Frame animation built from texture images in three layouts: a folder with one image per frame,
 * one sheet holding a grid of frames, or several sheets played in turn (isBig). The constructors
 * load the textures at once and record the path, the name and, for several sheets, their names and
 * frame counts as space-separated strings. Because the textures are transient, init rebuilds them
 * from those fields after deserialization. run advances time on each tick, picks the frame and at
 * the end of a sheet either stops or loops on to the next sheet; draw renders the current
 * rectangle with blending, mirrored when isMirror is set.
 */
package com.lanlelia.gamelib;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.FileNotFoundException;

public class SpriteAnimation extends Animation {
	public transient SpriteTexturedRectangle[] texturedRectangles;
	public transient SpriteTexturedRectangle texturedRectangle;

	/**
	 * Index into texturedRectangles of the sheet or image now shown; nextTexture advances it and
	 * wraps it to zero.
	 */
	protected int currentTextureIndex = 0;
	public boolean isRevert = false;
	public transient boolean isMirror = false;
	public boolean isBig = false;
	public boolean isFolder = false;

	public String path;

	/**
	 * Sheet names joined with trailing spaces, e.g. "walk run ", written by load and split back by
	 * init.
	 */
	public String anims_array;

	public String numberFrames_array;

	public SpriteAnimation() {
	}

	public SpriteAnimation(String anim) {
		name = anim;
	}

	public SpriteAnimation(String path, float fps) {
		
		// The order of the listed directory entries sets the frame order.
		FileHandle[] images =  Gdx.files.internal(path).list();
		
		
		
		numberFrames = images.length;
		texturedRectangles = new SpriteTexturedRectangle[numberFrames];
		this.fps = fps;
		// Example: 12 images at 24 fps give a duration of 0.5 seconds.
		TOTAL_TIME = numberFrames / fps;
		this.path = path;
		isFolder = true;
		
		
		
		for (int i = 0; i < numberFrames; i++) {
			String image=images[i].name();
			
			texturedRectangles[i] = Scene2D.igl.createSpriteTexture();
			texturedRectangles[i].spriteAnimation = this;

			try {
				texturedRectangles[i].setTexture(Scene2D.igl.textureLoader().loadTexture2D(path + "/" + image));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			texturedRectangles[i].columns = 1;
			// With one column, each frame is the whole image; the size that setTexture set is
			// recomputed here, then scaled by RATIO.
			texturedRectangles[i].width = texturedRectangles[i].texture.imageWidth / texturedRectangles[i].columns;
			texturedRectangles[i].height = texturedRectangles[i].texture.imageHeight / texturedRectangles[i].columns;
			
			texturedRectangles[i].width*=Scene2D.RATIO;
			texturedRectangles[i].height*=Scene2D.RATIO;

		}

		texturedRectangle = texturedRectangles[0];
	}

	public SpriteAnimation(String path, String anim, String[] anims, int[] numberFrames, int fps) {
		this.path = path;
		name = anim;
		for (int i = 0; i < numberFrames.length; i++)
			this.numberFrames += numberFrames[i];
		this.fps = fps;
		isBig = true;

		texturedRectangles = new SpriteTexturedRectangle[anims.length];
		load(path, anims, numberFrames);
	}

	public SpriteAnimation(String path, String anim, int numberFrames, int fps) {
		this.path = path;
		name = anim;
		this.numberFrames = numberFrames;
		texturedRectangles = new SpriteTexturedRectangle[1];
		this.fps = fps;
		load(path, anim);
	}

	public SpriteAnimation(String path, String anim, int numberFrames, float time) {
		this.path = path;
		name = anim;
		this.numberFrames = numberFrames;
		texturedRectangles = new SpriteTexturedRectangle[1];
		// The rate is derived from the duration: 10 frames over 0.5 seconds give 20 fps.
		this.fps = numberFrames / time;

		load(path, anim);
	}

	public void load(String path, String[] anims, int[] numberFrames) {
		this.path = path;
		anims_array = "";
		numberFrames_array = "";
		for (int i = 0; i < anims.length; i++) {
			anims_array += anims[i] + " ";
			numberFrames_array += numberFrames[i] + " ";

			texturedRectangles[i] = Scene2D.igl.createSpriteTexture();
			texturedRectangles[i].spriteAnimation = this;
			try {
				texturedRectangles[i].setTexture(Scene2D.igl.textureLoader().loadTexture2D(path + "/" + anims[i] + ".png"));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			texturedRectangles[i].numberFrames = numberFrames[i];
			// The grid has ceil(sqrt(n)) columns, so 10 frames give 4; width and height are both
			// divided by that count, which assumes as many rows as columns.
			texturedRectangles[i].columns = (int) (Math.ceil(Math.sqrt(numberFrames[i])));
			texturedRectangles[i].width = texturedRectangles[i].texture.imageWidth / texturedRectangles[i].columns;
			texturedRectangles[i].height = texturedRectangles[i].texture.imageHeight / texturedRectangles[i].columns;
			
			texturedRectangles[i].width*=Scene2D.RATIO;
			texturedRectangles[i].height*=Scene2D.RATIO;

			// Each sheet's duration is its own frame count over the shared fps, e.g. 8 frames at
			// 16 fps give 0.5 seconds.
			texturedRectangles[i].TOTAL_TIME = texturedRectangles[i].numberFrames / fps;
		}

		texturedRectangle = texturedRectangles[0];

	}

	public void load(String path, String anim) {

		this.path = path;
		texturedRectangles[0] = Scene2D.igl.createSpriteTexture();
		texturedRectangles[0].spriteAnimation = this;
		try {
			texturedRectangles[0].setTexture(Scene2D.igl.textureLoader().loadTexture2D(path + "/" + anim + ".png"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		texturedRectangles[0].numberFrames = numberFrames;

		texturedRectangles[0].columns = (int) (Math.ceil(Math.sqrt(numberFrames)));
		texturedRectangles[0].width = texturedRectangles[0].texture.imageWidth / texturedRectangles[0].columns;
		texturedRectangles[0].height = texturedRectangles[0].texture.imageHeight / texturedRectangles[0].columns;

		texturedRectangles[0].width*=Scene2D.RATIO;
		texturedRectangles[0].height*=Scene2D.RATIO;
		
		texturedRectangles[0].TOTAL_TIME = texturedRectangles[0].numberFrames / fps;

		texturedRectangle = texturedRectangles[0];
	}		

	// initialize the animation textures
	public void init() {
		
		if (isFolder) {
			
			// Rebuilding goes through Resource.iLoader rather than Gdx, so it needs that loader to
			// be set.
			String[] images =  Resource.iLoader.listFiles(path);
			
			numberFrames = images.length;
			texturedRectangles = new SpriteTexturedRectangle[numberFrames];
			TOTAL_TIME = numberFrames / fps;
			
			
			
			for (int i = 0; i < numberFrames; i++) {
				String image=images[i];
				
				texturedRectangles[i] = Scene2D.igl.createSpriteTexture();
				texturedRectangles[i].spriteAnimation = this;

				try {
					texturedRectangles[i].setTexture(Scene2D.igl.textureLoader().loadTexture2D(path + "/" + image));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				texturedRectangles[i].columns = 1;
				texturedRectangles[i].width = texturedRectangles[i].texture.imageWidth / texturedRectangles[i].columns;
				texturedRectangles[i].height = texturedRectangles[i].texture.imageHeight / texturedRectangles[i].columns;
				
				texturedRectangles[i].width*=Scene2D.RATIO;
				texturedRectangles[i].height*=Scene2D.RATIO;

			}

			texturedRectangle = texturedRectangles[0];
		
		} else
		if (this.isBig) {
			// split drops the trailing empty token, so "walk run " yields two names; both strings
			// must have been filled by load, or parseInt fails on an empty token.
			String[] anims_array = this.anims_array.split(" ");
			String[] nb_frames_array = this.numberFrames_array.split(" ");
			int[] nb_frames_int = new int[nb_frames_array.length];
			for (int i = 0; i < nb_frames_array.length; i++) {
				nb_frames_int[i] = Integer.parseInt(nb_frames_array[i]);
			}
			texturedRectangles = new SpriteTexturedRectangle[anims_array.length];
			load(path, anims_array, nb_frames_int);
		} else {
			
			texturedRectangles = new SpriteTexturedRectangle[1];
			load(path, name);
		}	
		
	}

	// animate the texture
	public void run(float dt) {

		// Nothing changes once finished is set, until start clears it.
		if (!finished) {

			if (!isRevert) {
				if (isFolder) {
					time += dt;
					// Folder mode shows the frame index computed on the previous tick, then checks
					// the end and recomputes the frame from the new time.
					currentTextureIndex = currentFrame;
					texturedRectangle = texturedRectangles[currentTextureIndex];

					if (time > TOTAL_TIME || currentFrame > numberFrames - 1) {
						if (!isLoop) {
							currentFrame = numberFrames - 1;
							finished = true;
							return;
						}

						currentTextureIndex = 0;
						currentFrame = 0;
						time = 0;
					}

					setCurrentFrame();	
				} else {
					texturedRectangle.time += dt;
					// The frame comes from elapsed time: at 10 fps, after 0.35 s the frame is 3.
					texturedRectangle.currentFrame = (int) (fps * texturedRectangle.time);

					if (texturedRectangle.time > texturedRectangle.TOTAL_TIME || texturedRectangle.currentFrame > texturedRectangle.numberFrames - 1) {

						if (!isLoop) {
							texturedRectangle.currentFrame = texturedRectangle.numberFrames - 1;
							finished = true;
							return;
						}

						texturedRectangle.currentFrame = 0;
						texturedRectangle.time = 0;
						// With several sheets a loop moves on to the next sheet; with one sheet it
						// restarts the same sheet.
						if (texturedRectangles.length > 1)
							texturedRectangle = nextTexture();
					}
				}
			} else {
				texturedRectangle.time += dt;
				// In reverse the frame counts down from the last one: with 8 frames at 10 fps,
				// after 0.35 s the frame is 8-1-3 = 4.
				texturedRectangle.currentFrame = texturedRectangle.numberFrames - 1 - (int) (fps * texturedRectangle.time);

				if (texturedRectangle.time > texturedRectangle.TOTAL_TIME || texturedRectangle.currentFrame < 0) {

					if (!isLoop) {
						finished = true;
						return;
					}

					texturedRectangle.currentFrame = texturedRectangle.numberFrames - 1;
					texturedRectangle.time = 0;
					if (texturedRectangles.length > 1)
						texturedRectangle = nextTexture();
				}
			}
		}
	}

	protected void setCurrentFrame() {
		currentFrame = (int) (fps * time);
	}

	public int getCurrentFrame() {

		if (isFolder)
			return currentFrame;
		int currentFrame = 0;

		// With several sheets the result is the sum of each sheet's currentFrame, not only the
		// sheet being shown.
		if (this.texturedRectangles.length > 1) {
			for (int i = 0; i < this.texturedRectangles.length; i++) {
				currentFrame += this.texturedRectangles[i].currentFrame;
			}
		} else
			currentFrame = this.texturedRectangle.currentFrame;

		return currentFrame;
	}

	public float getTotalTime() {
		float totalTime = 0;
		// Sums the TOTAL_TIME of every rectangle when there are several; otherwise returns the
		// current rectangle's duration.
		if (this.texturedRectangles.length > 1) {
			for (int i = 0; i < this.texturedRectangles.length; i++) {
				totalTime += this.texturedRectangles[i].TOTAL_TIME;
			}
		} else
			totalTime = this.texturedRectangle.TOTAL_TIME;

		return totalTime;
	}

	/**
	 * With three sheets, index 2 moves to 3, which wraps to 0.
	 */
	private SpriteTexturedRectangle nextTexture() {
		currentTextureIndex++;
		if (currentTextureIndex == texturedRectangles.length)
			currentTextureIndex = 0;
		return texturedRectangles[currentTextureIndex];
	}

	/**
	 * Resets time and frame on the animation and on every rectangle, but leaves
	 * currentTextureIndex, so several-sheet playback resumes on the sheet last shown.
	 */
	public void start() {
		finished = false;
		for (int i = 0; i < texturedRectangles.length; i++) {
			texturedRectangles[i].currentFrame = 0;
			texturedRectangles[i].time = 0;
		}
		currentFrame = 0;
		time = 0;
	}

	public void stop() {
		// Same reset as start, but finished is set, so run does nothing until start is called.
		finished = true;
		for (int i = 0; i < texturedRectangles.length; i++) {
			texturedRectangles[i].currentFrame = 0;
			texturedRectangles[i].time = 0;
		}
		currentFrame = 0;
		time = 0;
	}

	public boolean isFinished() {
		return finished;
	}

	public void resetAlpha() {
		for (int i = 0; i < texturedRectangles.length; i++)
			texturedRectangles[i].color.alpha = 1;
	}

	// retrieve the textured rectangle at the given index
	public SpriteTexturedRectangle getFrame(int frame) {
		return texturedRectangles[frame];
	}

	public void drawFrame(int frame) {
		// Blending is on only around this draw, so transparent pixels mix with what is already
		// drawn and later draws are unaffected.
		Scene2D.igl.glEnable(IGL.GL_BLEND);

		if (!isMirror)
			texturedRectangles[frame].draw();

		else
			texturedRectangles[frame].drawRevert();// apply the mirroring
		Scene2D.igl.glDisable(IGL.GL_BLEND);
	}

	public void draw() {
		Scene2D.igl.glEnable(IGL.GL_BLEND);		
		
		if (!isMirror)
			texturedRectangle.draw();
		else
			texturedRectangle.drawRevert();// apply the mirroring
		Scene2D.igl.glDisable(IGL.GL_BLEND);
	}
	
	public String toString(){
		return "<name: "+name+", nbframes: "+numberFrames+", fps: "+fps+">";
	}
}
