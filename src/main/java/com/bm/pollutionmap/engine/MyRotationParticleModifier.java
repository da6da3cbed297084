/*
 * A rotation particle modifier that spins each particle linearly from the start angle to its own
 * random end angle, not one shared end angle. The direction counter is static, so it alternates
 * across every instance and particle system rather than within one system.
 */
package com.bm.pollutionmap.engine;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MyRotationParticleModifier<T extends IEntity> extends RotationParticleModifier<T> {

    static int rotateDirect = 1;
    float pToRotation;
    float pFromRotation;

    public MyRotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation, IEaseFunction pEaseFunction) {
        super(pFromTime, pToTime, pFromRotation, pToRotation, pEaseFunction);
        this.pFromRotation = pFromRotation;
        this.pToRotation = pToRotation;
    }

    public MyRotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation) {
        super(pFromTime, pToTime, pFromRotation, pToRotation);
        this.pFromRotation = pFromRotation;
        this.pToRotation = pToRotation;
    }

    // The entity tag holds this particle's target rotation; the sign alternates between particles.
    @Override
    protected void onSetInitialValue(Particle<T> particle, float pRotation) {
        rotateDirect *= -1;
        // The target lies between pToRotation-90 and pToRotation, stored as an int; with 540 that
        // is 450 to 540, negated on every other particle.
        particle.getEntity().setTag(rotateDirect *  MathUtils.random((int)(pToRotation-90.0f),(int)pToRotation));
        super.onSetInitialValue(particle, pRotation);
    }

    @Override
    protected void onSetValue(Particle<T> particle, float pPercentageDone, float pRotation) {
       // Replaces the superclass value with a linear blend from pFromRotation to the tag: halfway
       // toward a tag of -500 from 0 gives -250.
       super.onSetValue(particle, pPercentageDone, pFromRotation+(particle.getEntity().getTag() - pFromRotation) * pPercentageDone);
    }
}
