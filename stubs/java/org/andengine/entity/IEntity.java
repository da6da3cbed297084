// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: a node of the scene graph.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    int getTag();

    void setTag(int pTag);

    float getRotation();

    void setRotation(float pRotation);

    void setRotationCenter(float pRotationCenterX, float pRotationCenterY);

    void setScale(float pScale);

    void setAlpha(float pAlpha);

    void setColor(Color pColor);

    void setColor(float pRed, float pGreen, float pBlue, float pAlpha);

    void attachChild(IEntity pEntity);

    void registerEntityModifier(IEntityModifier pEntityModifier);
}
