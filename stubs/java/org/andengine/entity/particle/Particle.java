// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: one particle and its entity.
package org.andengine.entity.particle;

import org.andengine.entity.IEntity;

public class Particle<T extends IEntity> {
    private final T mEntity;
    private float mExpireTime = -1;

    public Particle(T pEntity) {
        mEntity = pEntity;
    }

    public T getEntity() {
        return mEntity;
    }

    public void setExpireTime(float pExpireTime) {
        mExpireTime = pExpireTime;
    }
}
