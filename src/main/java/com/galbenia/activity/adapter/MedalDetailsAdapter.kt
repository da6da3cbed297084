package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.MedalDetails

/**
 * Pager of the levels of one medal type: picture, badge, name, how to earn it and a button (child
 * click) whose text follows IsCanUp: "0" go to the task, "2" claim it, "1" (claimed) or anything else owned.
 */
class MedalDetailsAdapter(val typeId: String) :
    BaseQuickAdapter<MedalDetails, BaseViewHolder>(R.layout.ipe_medal_details_fgt_layout) {
    init {
        addChildClickViewIds(R.id.btn_get)
    }

    override fun convert(holder: BaseViewHolder, item: MedalDetails) {
        ImageLoadManager.getInstance().loadImage(context, item.imgUrl, holder.getView(R.id.img_medal_icon))
        ImageLoadManager.getInstance().loadImage(context, item.badgeImgUrl, holder.getView(R.id.img_badge))
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_medal_tips, item.info)
            .setText(R.id.tv_medal_sub_tips, item.subInfo)
        val owned = item.isCanUp != "0" && item.isCanUp != "2"
        holder.setText(R.id.btn_get, when (item.isCanUp) {
            "0" -> R.string.go_complete
            "2" -> R.string.get_medal
            else -> R.string.completed
        })
        holder.getView<android.view.View>(R.id.btn_get).isEnabled = !owned
    }
}
