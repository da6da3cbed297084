// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: gives each particle a scale.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleInitializer<T extends IEntity> extends BaseSingleValueParticleInitializer<T> {
    public ScaleParticleInitializer(float pScale) {
        this(pScale, pScale);
    }

    public ScaleParticleInitializer(float pMinScale, float pMaxScale) {
        super(pMinScale, pMaxScale);
    }

    @Override
    protected void onInitializeParticle(Particle<T> pParticle, float pScale) {
        pParticle.getEntity().setScale(pScale);
    }
}
