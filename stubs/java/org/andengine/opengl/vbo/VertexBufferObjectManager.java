// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: the owner of the vertex buffers, which need no GL here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
