// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: texture filtering options.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions(false, false);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);

    private final boolean mBilinear;
    private final boolean mPreMultiplyAlpha;

    private TextureOptions(boolean pBilinear, boolean pPreMultiplyAlpha) {
        mBilinear = pBilinear;
        mPreMultiplyAlpha = pPreMultiplyAlpha;
    }
}
