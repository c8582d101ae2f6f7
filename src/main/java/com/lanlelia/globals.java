/*
 * Static tuning constants for ball count, window size, draw scale and ball size and velocity
 * ranges.
 */
package com.lanlelia;

class globals {

    static public int DrawScale = 10;
    static public double MinVelocity = 0;
    static public double VelocityRange = 5;
    static public double MinSize = 2;
    static public double SizeRange = 2;
    static public final int BallCount = 10;
    static public final int WindowWidth = 300;
    static public final int WindowHeight = 300;

    /**
     * With the defaults this gives 0 + 5 = 5.
     */
    static public double MaxV() {
        return MinVelocity + VelocityRange;
    }
}
