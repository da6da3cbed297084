// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: an initializer that gives each particle a random value between two bounds.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.util.math.MathUtils;

public abstract class BaseSingleValueParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    protected final float mMinValue;
    protected final float mMaxValue;

    public BaseSingleValueParticleInitializer(float pMinValue, float pMaxValue) {
        mMinValue = pMinValue;
        mMaxValue = pMaxValue;
    }

    @Override
    public void onInitializeParticle(Particle<T> pParticle) {
        onInitializeParticle(pParticle, MathUtils.random(mMinValue, mMaxValue));
    }

    protected abstract void onInitializeParticle(Particle<T> pParticle, float pValue);
}
