/*
 * Handles the reply for one image upload in a chain. On success it appends the returned data to
 * activity.imgBuilder, adds a comma unless this was the list's last index, recycles the decoded
 * bitmap and asks the activity to upload index + 1. On failure it shows an error toast and closes
 * the progress on the UI thread, and does not continue the chain.
 */
package com.galbenia.activity.ui.map.rubbish

import android.graphics.BitmapFactory
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia

class ReusableCupUploadImageCallback(
    private val path: String,
    private val activity: ReusableCupActivity,
    private val index: Int,
    private val list: List<LocalMedia>,
    private val mode: Int
) : BaseV2Api.INetCallback<String> {

    override fun onFail(sign: String, msg: String) {
        //如果上传失败接返回的图片路径为空，则需提醒用户上传失败
        activity.runOnUiThread { showUploadError(activity) }
    }

    override fun onSuccess(sign: String, data: String?) {
        //得到上次的图片缓存，并释放内存
        val uploadBitmap = BitmapFactory.decodeFile(path)
        // A null data is appended as the text "null" by StringBuilder.
        activity.imgBuilder.append(data)
        // Example: with three images returning a, b and c, imgBuilder becomes "a,", then "a,b,",
        // then "a,b,c".
        if (index < list.size - 1) {
            activity.imgBuilder.append(",")
        }
        uploadBitmap?.recycle()
        // Control goes back to the activity with the next index, using the same list and mode.
        activity.uploadImageList(index + 1, list, mode)
    }

    companion object {
        private fun showUploadError(activity: ReusableCupActivity) {
            ToastUtils.show(activity.getString(R.string.upload_img_error))
            activity.cancelProgress()
        }
    }

}
