// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: sets up a new particle.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public interface IParticleInitializer<T extends IEntity> {
    void onInitializeParticle(Particle<T> pParticle);
}
