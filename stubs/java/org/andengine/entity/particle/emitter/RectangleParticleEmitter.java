// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: keeps the rectangle (centre and size) where particles would start.
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter implements IParticleEmitter {
    private final float mCenterX;
    private final float mCenterY;
    private final float mWidth;
    private final float mHeight;

    public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
        mWidth = pWidth;
        mHeight = pHeight;
    }
}
