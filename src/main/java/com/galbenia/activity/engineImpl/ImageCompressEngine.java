/*
 * Passes the picker's chosen image URIs to Luban and reports each outcome back through the
 * callback, keyed by the source string.
 */
package com.galbenia.activity.engineImpl;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Compresses the picked pictures with Luban (files under 100 KB are left as they are); a picture
 * that fails to compress is handed on uncompressed.
 */
public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // The listener fires per image, so the callback may be invoked once for each entry in
        // source.
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (call != null) {
                    call.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call != null) {
                    // A null path tells the callback there is no compressed file for this source.
                    call.onCallback(source, null);
                }
            }
        }).launch();
    }
}
