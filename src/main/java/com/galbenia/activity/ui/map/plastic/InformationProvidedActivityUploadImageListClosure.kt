/*
 * Callback for one upload in a sequential image chain. On success it appends the returned data to
 * imgBuilder, adds a comma unless this was the last image, and asks the activity to upload the
 * next index. On failure it shows a toast and closes the progress indicator.
 */
package com.galbenia.activity.ui.map.plastic

import android.graphics.BitmapFactory

import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.util.concurrent.atomic.AtomicReference

class InformationProvidedActivityUploadImageListClosure(
        private val scaleFile: AtomicReference<File?>,
        private val activity: InformationProvidedActivity,
        private val index: Int,
        private val imgUrls: List<LocalMedia>,
        private val key: Int
    ) : BaseV2Api.INetCallback<String> {
        override fun onSuccess(sign: String, data: String?) {
            val bitmap = BitmapFactory.decodeFile(scaleFile.get()!!.absolutePath)
            activity.imgBuilder.append(data)
            // With three images, indices 0 and 1 get a trailing comma and index 2 does not, which
            // gives "a,b,c".
            if (index < imgUrls.size - 1) activity.imgBuilder.append(",")
            bitmap?.recycle()
            // Continue with the next image in the list
            activity.uploadImageList(index + 1, imgUrls, key)
        }

        override fun onFail(sign: String, msg: String) {
            // Runs on the UI thread. No next index is requested, so the chain stops at the failed
            // image.
            activity.runOnUiThread {
                ToastUtils.show(activity.getString(R.string.upload_failed))
                activity.cancelProgress()
            }
        }

    }
