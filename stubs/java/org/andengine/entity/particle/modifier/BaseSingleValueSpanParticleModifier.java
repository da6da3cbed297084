// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: a modifier taking one value from a start to an end between two times of a particle's life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Only the from value is ever applied, at start. AndEngine also moves it toward the to value
 * between the two times, eased.
 */
public abstract class BaseSingleValueSpanParticleModifier<T extends IEntity> implements IParticleModifier<T> {
    protected final float mFromTime;
    protected final float mToTime;
    protected final float mFromValue;
    protected final float mToValue;
    protected final IEaseFunction mEaseFunction;

    public BaseSingleValueSpanParticleModifier(float pFromTime, float pToTime, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
        mFromTime = pFromTime;
        mToTime = pToTime;
        mFromValue = pFromValue;
        mToValue = pToValue;
        mEaseFunction = pEaseFunction;
    }

    @Override
    public void onInitializeParticle(Particle<T> pParticle) {
        onSetInitialValue(pParticle, mFromValue);
    }

    protected void onSetInitialValue(Particle<T> pParticle, float pValue) {
        onSetValue(pParticle, 0, pValue);
    }

    protected abstract void onSetValue(Particle<T> pParticle, float pPercentageDone, float pValue);
}
