// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: a change applied to an entity over time.
package org.andengine.entity.modifier;

public interface IEntityModifier {
    interface IEntityModifierListener {
    }
}
