// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: an initializer that keeps an x and a y range (velocity, acceleration); no physics runs here.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class BaseDoubleValueParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    protected final float mMinValueX;
    protected final float mMaxValueX;
    protected final float mMinValueY;
    protected final float mMaxValueY;

    public BaseDoubleValueParticleInitializer(float pMinValueX, float pMaxValueX, float pMinValueY, float pMaxValueY) {
        mMinValueX = pMinValueX;
        mMaxValueX = pMaxValueX;
        mMinValueY = pMinValueY;
        mMaxValueY = pMaxValueY;
    }

    /**
     * Empty: no value is applied. AndEngine picks random x and y values from the ranges here.
     */
    @Override
    public void onInitializeParticle(Particle<T> pParticle) {
    }
}
