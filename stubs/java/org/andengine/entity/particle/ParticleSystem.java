// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: keeps its emitter, rates, initializers and modifiers; no frame runs, so none is spawned.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

import java.util.ArrayList;
import java.util.List;

public class ParticleSystem<T extends IEntity> extends Entity {
    protected final IEntityFactory<T> mEntityFactory;
    protected final IParticleEmitter mParticleEmitter;
    /**
     * AndEngine's ParticleSystem spawns particles at a random rate between these two, up to
     * mParticlesMaximum alive, running the initializers on each one; here the values are only
     * stored.
     */
    protected final float mRateMinimum;
    protected final float mRateMaximum;
    protected final int mParticlesMaximum;
    protected final List<IParticleInitializer<T>> mParticleInitializers = new ArrayList<>();
    protected final List<IParticleModifier<T>> mParticleModifiers = new ArrayList<>();

    public ParticleSystem(float pX, float pY, IEntityFactory<T> pEntityFactory, IParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum) {
        super(pX, pY);
        mEntityFactory = pEntityFactory;
        mParticleEmitter = pParticleEmitter;
        mRateMinimum = pRateMinimum;
        mRateMaximum = pRateMaximum;
        mParticlesMaximum = pParticlesMaximum;
    }

    public void addParticleInitializer(IParticleInitializer<T> pParticleInitializer) {
        mParticleInitializers.add(pParticleInitializer);
    }

    public void addParticleModifier(IParticleModifier<T> pParticleModifier) {
        mParticleModifiers.add(pParticleModifier);
    }
}
