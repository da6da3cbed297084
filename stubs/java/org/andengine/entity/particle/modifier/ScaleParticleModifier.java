// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: takes the scale of a particle from one value to another.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleModifier<T extends IEntity> extends BaseSingleValueSpanParticleModifier<T> {
    public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
        super(pFromTime, pToTime, pFromScale, pToScale, null);
    }

    @Override
    protected void onSetValue(Particle<T> pParticle, float pPercentageDone, float pScale) {
        pParticle.getEntity().setScale(pScale);
    }
}
