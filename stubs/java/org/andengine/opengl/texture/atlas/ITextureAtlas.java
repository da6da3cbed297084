// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: a texture that holds several regions.
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.ITextureStateListener;

public interface ITextureAtlas {
    ITextureStateListener getTextureStateListener();
}
