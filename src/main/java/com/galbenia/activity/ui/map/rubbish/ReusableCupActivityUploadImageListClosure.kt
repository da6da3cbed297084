/*
 * Coroutine body that uploads one image from a list. It compresses the image at the given index,
 * sends it with the stored user id, and hands the result to ReusableCupUploadImageCallback. That
 * callback carries index, list and mode forward, so the next image is uploaded from there.
 */
package com.galbenia.activity.ui.map.rubbish

import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.UploadImageV2Api
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope

class ReusableCupActivityUploadImageListClosure(
    private val list: List<LocalMedia>,
    private val index: Int,
    private val activity: ReusableCupActivity,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // index must lie within the list, otherwise this throws IndexOutOfBoundsException.
        val media = list[index]
        val uid = PreferenceUtil.getUserId(activity.mContext)
        //对图片进行压缩
        val path = BitmapUtils.compressImage(media.sandboxPath, null, 200)
        val uploadImageV2Api: BaseV2Api<String> = UploadImageV2Api(path, uid, false)
        // The callback is set before execute so the reply is not missed.
        uploadImageV2Api.setCallback(ReusableCupUploadImageCallback(path, activity, index, list, mode))
        uploadImageV2Api.execute()
    }
}
