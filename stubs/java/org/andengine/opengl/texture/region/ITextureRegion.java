// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: a part of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
