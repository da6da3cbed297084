// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: keeps the width/height ratio of the view.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    private final float mRatio;

    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
        mRatio = pWidthRatio / pHeightRatio;
    }
}
