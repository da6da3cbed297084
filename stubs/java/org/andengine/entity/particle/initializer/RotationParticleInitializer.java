// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: gives each particle an angle.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class RotationParticleInitializer<T extends IEntity> extends BaseSingleValueParticleInitializer<T> {
    public RotationParticleInitializer(float pMinRotation, float pMaxRotation) {
        super(pMinRotation, pMaxRotation);
    }

    @Override
    protected void onInitializeParticle(Particle<T> pParticle, float pRotation) {
        pParticle.getEntity().setRotation(pRotation);
    }
}
