// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: makes the entity of each new particle.
package org.andengine.entity;

public interface IEntityFactory<T extends IEntity> {
    T create(float pX, float pY);
}
