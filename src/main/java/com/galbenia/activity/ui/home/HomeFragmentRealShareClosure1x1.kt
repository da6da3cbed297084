/*
 * Share listener that recycles the shared bitmap once sharing succeeds, fails or is cancelled.
 */
package com.galbenia.activity.ui.home

import android.graphics.Bitmap
import com.bm.pollutionmap.util.BitmapUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class HomeFragmentRealShareClosure1x1(private val bitmap: Bitmap?) : UMShareListener {
    /**
     * Nothing is released at start, since the share still needs the bitmap.
     */
    override fun onStart(share_media: SHARE_MEDIA) {}
    override fun onResult(share_media: SHARE_MEDIA) {
        BitmapUtils.recycleBitmap(bitmap)
    }

    override fun onError(
        share_media: SHARE_MEDIA,
        throwable: Throwable
    ) {
        BitmapUtils.recycleBitmap(bitmap)
    }

    override fun onCancel(share_media: SHARE_MEDIA) {
        BitmapUtils.recycleBitmap(bitmap)
    }

}
