// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: repeats a modifier.
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mEntityModifier;

    public LoopEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifier = pEntityModifier;
    }
}
