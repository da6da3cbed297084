// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: told when a texture loads or unloads.
package org.andengine.opengl.texture;

public interface ITextureStateListener {
}
