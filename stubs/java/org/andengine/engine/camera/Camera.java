// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: the visible area of the scene.
package org.andengine.engine.camera;

public class Camera {
    private final float mX;
    private final float mY;
    private final float mWidth;
    private final float mHeight;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
