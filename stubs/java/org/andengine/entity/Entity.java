// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: a scene-graph node that keeps its place, look, children and modifiers.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    protected float mRotation;
    protected float mRotationCenterX;
    protected float mRotationCenterY;
    protected float mScale = 1;
    protected final Color mColor = new Color(1, 1, 1, 1);
    private int mTag;
    private final List<IEntity> mChildren = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity() {
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public int getTag() {
        return mTag;
    }

    public void setTag(int pTag) {
        mTag = pTag;
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
        mRotationCenterX = pRotationCenterX;
        mRotationCenterY = pRotationCenterY;
    }

    public void setScale(float pScale) {
        mScale = pScale;
    }

    public void setAlpha(float pAlpha) {
        mColor.set(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha);
    }

    public void setColor(Color pColor) {
        mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
    }

    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        mColor.set(pRed, pGreen, pBlue, pAlpha);
    }

    public void attachChild(IEntity pEntity) {
        // Sets no parent and accepts an entity twice here; the library's Entity sets the child's
        // parent and throws if it already has one.
        mChildren.add(pEntity);
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }
}
