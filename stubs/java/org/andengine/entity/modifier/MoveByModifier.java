// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: moves an entity by a distance; onChangeValues gets each step.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveByModifier implements IEntityModifier {
    private final float mDuration;
    private final float mByX;
    private final float mByY;
    private final IEntityModifierListener mListener;

    public MoveByModifier(float pDuration, float pByX, float pByY) {
        this(pDuration, pByX, pByY, null);
    }

    public MoveByModifier(float pDuration, float pByX, float pByY, IEntityModifierListener pEntityModifierListener) {
        mDuration = pDuration;
        mByX = pByX;
        mByY = pByY;
        mListener = pEntityModifierListener;
    }

    protected void onChangeValues(float pSecondsElapsed, IEntity pEntity, float pX, float pY) {
        pEntity.setPosition(pEntity.getX() + pX, pEntity.getY() + pY);
    }
}
