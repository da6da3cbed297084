// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: takes the angle of a particle from one value to another.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationParticleModifier<T extends IEntity> extends BaseSingleValueSpanParticleModifier<T> {
    public RotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation) {
        // Passes no ease function, where AndEngine uses linear easing; this stub never reads it.
        super(pFromTime, pToTime, pFromRotation, pToRotation, null);
    }

    public RotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation, IEaseFunction pEaseFunction) {
        super(pFromTime, pToTime, pFromRotation, pToRotation, pEaseFunction);
    }

    @Override
    protected void onSetValue(Particle<T> pParticle, float pPercentageDone, float pRotation) {
        pParticle.getEntity().setRotation(pRotation);
    }
}
