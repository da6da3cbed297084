/*
 * Handles one image upload in the chained list upload. On success, the returned value is added to
 * the activity's imgBuilder and the next index is started. On failure, an error toast is shown and
 * progress is hidden on the UI thread, and no further image is uploaded.
 */
package com.galbenia.activity.ui.map.plastic

import android.graphics.BitmapFactory

import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils

import com.luck.picture.lib.entity.LocalMedia

class UploadImageCallback(
    private val path: String,
    private val activity: ShopPunchClockActivity,
    private val index: Int,
    private val list: List<LocalMedia>,
    private val mode: Int
) :
    BaseV2Api.INetCallback<String> {
    override fun onFail(sign: String, msg: String) {
        activity.runOnUiThread {
            ToastUtils.show(activity.getString(R.string.image_upload_error))
            activity.cancelProgress()
        }
    }

    override fun onSuccess(sign: String, t: String?) {
        val bitmap = BitmapFactory.decodeFile(path)
        activity.imgBuilder.append(t)
        // A comma follows every value except the last, so three uploads returning a, b and c
        // append "a,b,c".
        if (index < list.size - 1) {
            activity.imgBuilder.append(",")
        }
        bitmap?.recycle()
        // The next upload starts only from this callback, so images go up one at a time in list
        // order.
        activity.uploadImageList(index + 1, list, mode)
    }

}
