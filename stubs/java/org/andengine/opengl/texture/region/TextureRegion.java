// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: a rectangle of an atlas.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.ITextureAtlas;

public class TextureRegion implements ITextureRegion {
    private final ITextureAtlas mTexture;
    private final float mTextureX;
    private final float mTextureY;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(ITextureAtlas pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
        mTexture = pTexture;
        mTextureX = pTextureX;
        mTextureY = pTextureY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }
}
