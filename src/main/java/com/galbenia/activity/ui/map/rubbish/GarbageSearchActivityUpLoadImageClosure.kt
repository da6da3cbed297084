/*
 * Runs as a coroutine body. It sends the user id and the image file at path to
 * UploadImageUtils.uploadImage and parses the reply as JSON. On success it copies the first
 * result's Rubbish name into the activity's keyWord and search box, then starts a category search.
 */
package com.galbenia.activity.ui.map.rubbish

import android.text.TextUtils
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.net.UploadImageUtils
import com.hjq.toast.ToastUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class GarbageSearchActivityUpLoadImageClosure(
    private val path: String?,
    private val activity: GarbageSearchActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val jsonStr = UploadImageUtils.uploadImage(
            AppConfig.userId,
            File(path)
        )
        val json = JSONObject(jsonStr)
        // Progress is cancelled before the result is checked, so it closes for any reply that
        // parses, whether it succeeded or failed.
        activity.cancelProgress()
        // Success requires S equal to 1; a missing S reads as 0, so the screen stays unchanged and
        // no message is shown.
        if (json.optInt("S") == 1) {
            val value = json.optJSONArray("L")
            // Only the first entry of L is used; an absent or empty array returns quietly.
            if (value != null && value.length() > 0) {
                activity.keyWord = value.optJSONObject(0).optString("Rubbish")
                // keyWord is stored before this check, so an empty name still overwrites it, and a
                // toast is shown instead of a search.
                if (!TextUtils.isEmpty(activity.keyWord)) {
                    activity.mBinding.searchInput.setText(activity.keyWord)
                    activity.onStartSearchGarbageCategory()
                } else {
                    ToastUtils.show(activity.getString(2131953063))
                }
            }
        }
    }
}
