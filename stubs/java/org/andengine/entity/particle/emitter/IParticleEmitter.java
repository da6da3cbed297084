// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: where new particles start.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
