// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: an update handler that would log the frame rate.
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
    private float mSeconds;
    private int mFrames;

    @Override
    public void onUpdate(float pSecondsElapsed) {
        mSeconds += pSecondsElapsed;
        mFrames++;
        if (mSeconds >= 1) {
            Log.d("AndEngine", "FPS: " + mFrames / mSeconds);
            mSeconds = 0;
            mFrames = 0;
        }
    }
}
