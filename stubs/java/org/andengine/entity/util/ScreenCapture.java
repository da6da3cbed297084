// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: capture writes a blank picture of the requested size to the path and reports success, so the share flows go on with the views the app draws over it (no GL frame exists to read); a size or write error reports failure.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import org.andengine.entity.Entity;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenCapture extends Entity {
    /**
     * Runs at once, ignores x and y, and calls back before returning. AndEngine captures that
     * region from the next drawn frame.
     */
    public void capture(int pCaptureX, int pCaptureY, int pCaptureWidth, int pCaptureHeight, String pFilePath, IScreenCaptureCallback pCallback) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(pCaptureWidth, pCaptureHeight, Bitmap.Config.ARGB_8888);
            File file = new File(pFilePath);
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            bitmap.recycle();
        } catch (Exception e) {
            pCallback.onScreenCaptureFailed(pFilePath, e);
            return;
        }
        pCallback.onScreenCaptured(pFilePath);
    }

    public interface IScreenCaptureCallback {
        void onScreenCaptured(String pFilePath);

        void onScreenCaptureFailed(String pFilePath, Exception pException);
    }
}
