// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: maps elapsed time to a share of a change.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float pSecondsElapsed, float pDuration);
}
