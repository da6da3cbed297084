// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: takes the alpha of a particle from one value to another.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class AlphaParticleModifier<T extends IEntity> extends BaseSingleValueSpanParticleModifier<T> {
    public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
        super(pFromTime, pToTime, pFromAlpha, pToAlpha, null);
    }

    @Override
    protected void onSetValue(Particle<T> pParticle, float pPercentageDone, float pAlpha) {
        pParticle.getEntity().setAlpha(pAlpha);
    }
}
