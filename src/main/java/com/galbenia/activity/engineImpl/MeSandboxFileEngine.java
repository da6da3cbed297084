/*
 * Turns a media path PictureSelector hands in into a sandbox copy by calling the library's
 * SandboxTransformUtils, and hands the result straight back through the listener.
 */
package com.galbenia.activity.engineImpl;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * Copies a picked content:// media into the app's sandbox so it can be read as a file path.
 */
public class MeSandboxFileEngine implements UriToFileTransformEngine {

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        if (call != null) {
            // The copy runs on the calling thread before the callback, keyed by the source path so
            // the library can match each copy to its item.
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
        }
    }
}
