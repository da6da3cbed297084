/*
 * Recycles the bitmap it was given as soon as a share finishes by success, error or cancellation,
 * and the platform arguments are unused.
 */
package com.galbenia.activity.ui.river

import android.graphics.Bitmap
import com.bm.pollutionmap.util.BitmapUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享结束后回收分享用的图片
 */
class HCHWaterDetailActivityAddShareContentClosure(private val bitmap: Bitmap?) :
        UMShareListener {

    /**
     * The bitmap is left alone at start because the share still needs it.
     */
    override fun onStart(platform: SHARE_MEDIA?) {}

    override fun onResult(platform: SHARE_MEDIA?) {
        BitmapUtils.recycleBitmap(bitmap)
    }

    override fun onError(
            platform: SHARE_MEDIA?,
            t: Throwable?
    ) {
        BitmapUtils.recycleBitmap(bitmap)
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        BitmapUtils.recycleBitmap(bitmap)
    }
}
