// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: how often vertex data changes.
package org.andengine.opengl.vbo;

public enum DrawType {
    /**
     * Only STATIC here; AndEngine's DrawType also has DYNAMIC and STREAM.
     */
    STATIC
}
