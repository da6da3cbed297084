// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: the R8 name of ScreenCapture.IScreenCaptureCallback (ao = captured, a = failed).
package org.andengine.c.g.d;

public interface a {
    void ao(String pFilePath);

    void a(String pFilePath, Exception pException);
}
