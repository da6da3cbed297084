// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: the source of a region placed in an atlas.
package org.andengine.opengl.texture.atlas.source;

public interface ITextureAtlasSource {
}
