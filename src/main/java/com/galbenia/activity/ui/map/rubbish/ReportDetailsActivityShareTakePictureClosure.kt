/*
 * Share listener that owns a bitmap and recycles it when sharing ends, whether the result is
 * success, error or cancellation.
 */
package com.galbenia.activity.ui.map.rubbish

import android.graphics.Bitmap
import com.bm.pollutionmap.util.BitmapUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ReportDetailsActivityShareTakePictureClosure(private val bitmap: Bitmap) : UMShareListener {

    /**
     * Nothing is done at start, so the bitmap stays usable while the share is running.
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
