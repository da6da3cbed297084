// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: gives each particle its life time.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.BaseSingleValueParticleInitializer;

public class ExpireParticleInitializer<T extends IEntity> extends BaseSingleValueParticleInitializer<T> {
    public ExpireParticleInitializer(float pLifeTime) {
        super(pLifeTime, pLifeTime);
    }

    @Override
    protected void onInitializeParticle(Particle<T> pParticle, float pLifeTime) {
        pParticle.setExpireTime(pLifeTime);
    }
}
