// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: turns an entity from one angle to another.
package org.andengine.entity.modifier;

public class RotationModifier implements IEntityModifier {
    private final float mDuration;
    private final float mFromRotation;
    private final float mToRotation;

    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        mDuration = pDuration;
        mFromRotation = pFromRotation;
        mToRotation = pToRotation;
    }
}
