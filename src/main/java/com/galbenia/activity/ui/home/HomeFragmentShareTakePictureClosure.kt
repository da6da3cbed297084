/*
 * Turns a captured screen file into a share image and hands it to the fragment's realShare, or
 * passes a null image with an error message when capture or decoding fails. The decoded capture is
 * drawn onto a new width-by-height bitmap. UmengLoginShare.captureView3 then supplies a second
 * bitmap that is drawn on top before Tools.createShareBitmap builds the final image.
 */
package com.galbenia.activity.ui.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.ui.MainActivity
import java.io.FileNotFoundException
import org.andengine.entity.util.ScreenCapture

/**
 * 截屏
 */
class HomeFragmentShareTakePictureClosure(
    private val width: Int, private val height: Int,
    private val activity: MainActivity, private val fragment: HomeFragment
) : ScreenCapture.IScreenCaptureCallback {

    override fun onScreenCaptured(path: String) {
        try {
            val config = Bitmap.Config.ARGB_8888
            var bitmap = Bitmap.createBitmap(width, height, config)
            val curBitmap = BitmapFactory.decodeFile(path)
            // The mutable copy is the one drawn, which lets the decoded bitmap be recycled right
            // after drawing.
            val tmpBitmap = curBitmap.copy(config, true)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.isAntiAlias = true
            canvas.drawBitmap(tmpBitmap, 0f, 0f, paint)
            curBitmap.recycle()
            UmengLoginShare.captureView3(activity, width, height, object : UmengLoginShare.BitmapBack {
                    override fun back(bitmap1: Bitmap) {
                        // Drawn at 0,0 on the same canvas, so it covers the capture inside the
                        // width-by-height area.
                        canvas.drawBitmap(bitmap1, 0f, 0f, paint)
                        bitmap = Tools.createShareBitmap(App.instance, bitmap)
                        fragment.realShare(bitmap, null)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            var msg: String = fragment.getString(R.string.share_err)
            // A missing file adds the storage-permission hint to the share error text.
            if (e is FileNotFoundException) {
                msg = msg + ", " + fragment.getString(R.string.share_stora_permi)
            }
            fragment.realShare(null, msg)
        }
    }

    override fun onScreenCaptureFailed(path: String, e: Exception) {
        var msg: String = fragment.getString(R.string.share_err)
        if (e is FileNotFoundException) {
            msg = msg + ", " + fragment.getString(R.string.share_stora_permi)
        }
        fragment.realShare(null, msg)
    }

}
