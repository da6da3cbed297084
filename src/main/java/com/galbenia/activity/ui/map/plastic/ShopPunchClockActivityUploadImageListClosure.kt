/*
 * Uploads one image of a list inside a coroutine. It compresses the item at index, uploads the
 * result under the stored user id, and hands the outcome to UploadImageCallback, which continues
 * with the next index.
 */
package com.galbenia.activity.ui.map.plastic

import com.bm.pollutionmap.http.api.UploadImageV2Api
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.coroutines.CoroutineScope

/**
 * 压缩并上传列表中指定位置的图片
 */
internal class ShopPunchClockActivityUploadImageListClosure(
    private val list: List<LocalMedia>,
    private val index: Int,
    private val activity: ShopPunchClockActivity,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // index must be within the list, because list[index] throws otherwise.
        val model = list[index]
        val userId = PreferenceUtil.getUserId(activity.mContext)
        val path = BitmapUtils.compressImage(model.sandboxPath, null, 200)
        val api = UploadImageV2Api(path, userId, false)
        api.setCallback(UploadImageCallback(path, activity, index, list, mode))
        api.execute()
    }
}
