// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: screen orientations.
package org.andengine.engine.options;

public enum ScreenOrientation {
    /**
     * Only one value here; the library also has landscape and sensor orientations.
     */
    PORTRAIT_FIXED
}
