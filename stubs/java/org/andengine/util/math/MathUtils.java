// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: random numbers.
package org.andengine.util.math;

import java.util.Random;

public class MathUtils {
    public static final Random RANDOM = new Random(System.nanoTime());

    public static int random(int pMin, int pMax) {
        return pMin + RANDOM.nextInt(pMax - pMin + 1);
    }

    public static float random(float pMin, float pMax) {
        return pMin + RANDOM.nextFloat() * (pMax - pMin);
    }
}
