/*
 * Performs one step of a sequential image upload. It compresses the image at index and uploads it
 * with the stored user id. On success it appends the returned string to activity.imgBuilder and
 * passes index + 1 back to activity.uploadImageList, so images go up one at a time in list order.
 * A failure shows a toast and cancels the progress on the UI thread, and the chain does not
 * continue.
 */
package com.galbenia.activity.ui.mine.enterprise

import android.graphics.BitmapFactory
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.UploadImageV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import id.zelory.compressor.Compressor
import kotlinx.coroutines.CoroutineScope
import java.io.File

class InformationProvidedActivityUploadImageListClosure(
    private val list: List<LocalMedia>,
    private val index: Int,
    private val activity: InformationProvidedActivity,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = list[index].realPath
        val userId: String? = PreferenceUtil.getUserId(activity.mContext)
        // Compressor.compress suspends, which is why invoke is a suspend function. The scope
        // parameter is not used.
        Compressor.compress(activity, File(path)).let { file ->
            val api = UploadImageV2Api(file.absolutePath, userId, false)
            api.setCallback(object : BaseV2Api.INetCallback<String> {
                override fun onFail(sign: String, msg: String) {
                    activity.runOnUiThread {
                        showUploadFailure(activity)
                    }
                }

                override fun onSuccess(sign: String, data: String?) {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    activity.imgBuilder.append(data)
                    // A comma follows every entry except the last. With three images, indices 0
                    // and 1 add a comma and index 2 does not, giving "a,b,c".
                    if (index < list.size - 1) {
                        activity.imgBuilder.append(",")
                    }

                    bitmap?.recycle()
                    activity.uploadImageList(index + 1, list, mode)
                }
            })
            api.execute()
        }
    }
}

/**
 * Private at top level, so visible only within this file.
 */
private fun showUploadFailure(activity: InformationProvidedActivity) {
    ToastUtils.show(activity.getString(R.string.img_upload_failed))
    activity.cancelProgress()
}
