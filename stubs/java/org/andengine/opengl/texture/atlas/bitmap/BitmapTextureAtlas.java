// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: an atlas of the given size for bitmaps.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITextureStateListener;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.ITextureAtlas;

public class BitmapTextureAtlas implements ITextureAtlas {
    private final TextureManager mTextureManager;
    private final int mWidth;
    private final int mHeight;
    private final TextureOptions mTextureOptions;

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
        this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
    }

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
        mWidth = pWidth;
        mHeight = pHeight;
        mTextureOptions = pTextureOptions;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public ITextureStateListener getTextureStateListener() {
        // Always returns null in this stub; AndEngine returns the listener passed to the
        // constructor, which is null only when none was given.
        return null;
    }
}
