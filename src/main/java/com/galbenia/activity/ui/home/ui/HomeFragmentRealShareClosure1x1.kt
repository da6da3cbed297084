/*
 * Releases a bitmap once a social share ends: whichever of success, error or cancel arrives, the
 * held bitmap is passed to the recycle helper.
 */
package com.galbenia.activity.ui.home.ui

import android.graphics.Bitmap
import com.bm.pollutionmap.util.BitmapUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

internal class HomeFragmentRealShareClosure1x1(private val bitmap: Bitmap?) : UMShareListener {

    /**
     * Start leaves the bitmap untouched, so it stays usable while the share runs.
     */
    override fun onStart(shareMedia: SHARE_MEDIA) {

    }

    override fun onResult(shareMedia: SHARE_MEDIA) {
        BitmapUtils.recycleBitmap(bitmap)
    }

    override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
        BitmapUtils.recycleBitmap(bitmap)
    }

    override fun onCancel(shareMedia: SHARE_MEDIA) {
        BitmapUtils.recycleBitmap(bitmap)
    }


}
