/*
 * Each cell loads one picture of a share month through displaySmallImage2.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.bean.UserInfoPhotoBean
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * The pictures of one month of a user's shares, three per row.
 */
class WetImageAdapter : BaseQuickAdapter<UserInfoPhotoBean.Pics, BaseViewHolder>(R.layout.ipe_user_wet_item_layout) {
    override fun convert(holder: BaseViewHolder, item: UserInfoPhotoBean.Pics) {
        // Calls displaySmallImage2, while WetImageAdapter2 calls displaySmallImage3 for the same
        // layout.
        ImageLoadManager.getInstance().displaySmallImage2(context, item.imgUrl, holder.getView(R.id.iv_image))
    }
}
