/*
 * Handles the result of uploading the image at index. A non-null URL is appended to the activity's
 * imgUrls and the next index is uploaded only after that, so URLs keep upload order. A null URL
 * stops the chain without cancelling progress.
 */
package com.galbenia.activity.ui.river

import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils

/**
 * 上传图片回调
 *
 * @param index 上传的下标
 */
class StinkingRiverReportActivityUploadImageListClosure1x1(private val activity: StinkingRiverReportActivity, private val index: Int) :
    BaseV2Api.INetCallback<String> {
    override fun onFail(sign: String, msg: String?) {
        if (msg != null) {
            ToastUtils.show(activity.getString(R.string.upload_error_hint))
        }
        // Progress is dismissed on every failure, even when msg is null and no toast is shown.
        activity.cancelProgress()
    }

    override fun onSuccess(sign: String, url: String?) {
        if (url != null) {
            activity.imgUrls.add(url)
            // 每次上传成功才递归，这样保证了顺序
            activity.uploadImageList(index + 1)
        }
    }
}
