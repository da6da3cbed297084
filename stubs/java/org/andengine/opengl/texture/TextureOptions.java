// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: texture filtering options (k and n are the R8 names of BILINEAR_PREMULTIPLYALPHA and DEFAULT).
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions(false, false);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);
    public static final TextureOptions n = DEFAULT;
    public static final TextureOptions k = BILINEAR_PREMULTIPLYALPHA;

    private final boolean mBilinear;
    private final boolean mPreMultiplyAlpha;

    private TextureOptions(boolean pBilinear, boolean pPreMultiplyAlpha) {
        mBilinear = pBilinear;
        mPreMultiplyAlpha = pPreMultiplyAlpha;
    }
}
