// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: an image to share, from a file, a bitmap or a URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final Object mSource;
    private UMImage mThumb;

    public UMImage(Context pContext, File pFile) {
        mSource = pFile;
    }

    public UMImage(Context pContext, Bitmap pBitmap) {
        mSource = pBitmap;
    }

    public UMImage(Context pContext, String pUrl) {
        mSource = pUrl;
    }

    public void setThumb(UMImage pThumb) {
        mThumb = pThumb;
    }
}
