/*
 * Callback with a single no-argument method, named for a finished picture.
 */
package com.bm.pollutionmap.interfaces;

public interface TakePictureCallbackListener {
    void takePicturefinish();
}
