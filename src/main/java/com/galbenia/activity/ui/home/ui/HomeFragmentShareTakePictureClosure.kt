/*
 * Builds a share image from a screen capture. The capture file is decoded and drawn onto a fresh
 * width-by-height canvas. A view capture is then drawn over it, the result goes through
 * addShareBottomBitmap, and it is handed to the fragment's share. Any exception, or a reported
 * capture failure, instead sends a null bitmap with an error message, plus a write-permission hint
 * when the cause is a FileNotFoundException.
 */
package com.galbenia.activity.ui.home.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.ui.MainActivity
import org.andengine.entity.util.ScreenCapture
import java.io.FileNotFoundException

internal class HomeFragmentShareTakePictureClosure(private val width: Int,
                               private val height: Int, private val mainActivity: MainActivity, private val fragment: HomeFragment) : ScreenCapture.IScreenCaptureCallback {

    override fun onScreenCaptured(pFilePath: String?) {
        try {
            // Drawing is unscaled at 0,0, so a larger capture is clipped and a smaller one leaves
            // transparent pixels.
            var newBm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888 /*设置位图的颜色显示优化方式*/)
            val bitmap = BitmapFactory.decodeFile(pFilePath)
            val newbitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val cv = Canvas(newBm)
            val mPaint = Paint()
            // 开启抗锯齿
            mPaint.isAntiAlias = true
            cv.drawBitmap(newbitmap, 0f, 0f, mPaint)
            // 回收解码得到的原图，副本已绘制到画布上
            bitmap.recycle()
            UmengLoginShare.captureView3((mainActivity as Activity), width, height
            ) {
                // The view capture is painted on the same canvas over the screen image, and newBm
                // is replaced by the helper's result before sharing.
                cv.drawBitmap(it, 0f, 0f, mPaint)
                newBm = Tools.addShareBottomBitmap(App.instance, newBm)
                fragment.realShare(newBm,null)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val sb = StringBuilder(fragment.getString(R.string.error_caputure_failed))
            // Only FileNotFoundException adds the permission hint; other exceptions get just the
            // base text.
            if (e is FileNotFoundException) {
                sb.append(", ").append(fragment.getString(R.string.alert_permission_write_external))
            }
            fragment.realShare(null,sb.toString())
        }

    }

    override fun onScreenCaptureFailed(pFilePath: String?, pException: Exception?) {
        val sb = StringBuilder(fragment.getString(R.string.error_caputure_failed))
        if (pException is FileNotFoundException) {
            sb.append(", ").append(fragment.getString(R.string.alert_permission_write_external))
        }
        fragment.realShare(null,sb.toString())
    }


}
