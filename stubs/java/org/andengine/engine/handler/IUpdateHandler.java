// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: something the engine would update each frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    /**
     * Lacks reset(), which the library's IUpdateHandler also declares.
     */
    void onUpdate(float pSecondsElapsed);
}
