package com.lanlelia.gamelib;

/**
 * Basic class describing an animation
 */
public class Animation {

	/** Name of the animation */
	public String name;

	/** Number of frames of the animation */
	public int numberFrames;

	/** Number of key frames of the animation */
	public int numberKeyFrames;

	/** Time spend for the animation */
	protected transient float time = 0;

	/** Total time of the animation */
	protected transient float TOTAL_TIME = 0;

	/** Current frame of the animation */
	public int currentFrame = 0;

	/** Current keyFrame of the animation */
	public int currentKeyFrame = 0;

	/** Frame per second of the animation */
	public transient float fps;

	/** True if animation is include in loop */
	public boolean isLoop = false;

	/** True if animation is reverted */
	public boolean isRevert = false;

	/** True if animation is finished */
	public transient boolean finished = false;

	/** Default empty constructor */
	public Animation() {
	}

	/**
	 * Constructor with name of the animation
	 * 
	 * @param name for the animation
	 */
	public Animation(String name) {
		this.name = name;
	}

	/**
	 * Accessor to the number of frame of the animation
	 * 
	 * @return the number of frame of the animation 
	 */
	public int getNumberFrames() {
		return numberFrames;
	}

	/**
	 * Set the starting frame of the animation
	 * 
	 * @param frame
	 */
	public void setFrame(int frame) {
		
	}
	
	/**
	 * Modifier of the number of frames of the aniamtion
	 * 
	 * @param numberFrames to set as the frame number of the animation
	 */
	public void setNumberFrames(int numberFrames) {
		this.numberFrames = numberFrames;
	}

	/**
	 * Method to initiate animation
	 */
	public void init() {

	}

	/**
	 * Logic of the animation to run each frame
	 */
	public void run(float dt) {

	}

	/**
	 * Logic of the animation to run it in reverse mode
	 */
	public void runRevert(float dt) {

	}

	/** Accessor to this currentFrame of the animation
	 *  @return the current frame of the animation
	 */
	public int getCurrentFrame() {
		return currentFrame;
	}

	/**
	 * Getter of the total time of the animation
	 * 
	 * @return the total time of the animation
	 */
	public float getTotalTime() {
		return TOTAL_TIME;
	}

	/** Accessor return true if the animation is finished
	 * @return the finished value of the animation
	 */
	public boolean isFinished() {
		return finished;
	}

	/**
	 * Set fading accessor of the animation
	 */
	public void resetAlpha() {

	}

	/**
	 * Method to stop running animation
	 */
	public void stop() {

	}

	public void draw() {

	}

	/** Method to start drawing sequence of the animation */
	public void start() {

		currentFrame = 0;
		currentKeyFrame = 0;
		time = 0;
		finished = false;
	}

	/** To string attribute of the Animation  */
	@Override
	public String toString() {
		return "<" + name + "," + numberFrames + "," + numberKeyFrames + ">";
	}

}
