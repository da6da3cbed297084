// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: keeps the GL blend factors of the particles; nothing is blended without GL.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class BlendFunctionParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final int mBlendFunctionSource;
    private final int mBlendFunctionDestination;

    public BlendFunctionParticleInitializer(int pBlendFunctionSource, int pBlendFunctionDestination) {
        mBlendFunctionSource = pBlendFunctionSource;
        mBlendFunctionDestination = pBlendFunctionDestination;
    }

    /**
     * Leaves the entity as it is. AndEngine sets these factors as the entity's blend function.
     */
    @Override
    public void onInitializeParticle(Particle<T> pParticle) {
    }
}
