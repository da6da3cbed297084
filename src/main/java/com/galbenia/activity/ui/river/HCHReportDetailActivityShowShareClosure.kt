/*
 * Share listener that recycles the shared bitmap once sharing ends, whether it succeeds, fails or
 * is cancelled.
 */
package com.galbenia.activity.ui.river

import android.graphics.Bitmap
import com.bm.pollutionmap.util.BitmapUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享结束后回收分享用的图片
 */
class HCHReportDetailActivityShowShareClosure(private val bitmap: Bitmap?) :
        UMShareListener {

    /**
     * Nothing is recycled at start, since the share is still under way.
     */
    override fun onStart(platform: SHARE_MEDIA) {}

    override fun onResult(platform: SHARE_MEDIA) {
        BitmapUtils.recycleBitmap(bitmap)
    }

    override fun onError(
            platform: SHARE_MEDIA,
            t: Throwable
    ) {
        BitmapUtils.recycleBitmap(bitmap)
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        BitmapUtils.recycleBitmap(bitmap)
    }
}
