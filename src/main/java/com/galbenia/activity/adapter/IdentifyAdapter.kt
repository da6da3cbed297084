package com.galbenia.activity.adapter

import android.text.TextUtils
import com.bm.pollutionmap.bean.IdentifyBean
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Species recognition candidates: picture, name, match percentage and description; "this one"
 * (tv_this) is a child click, the row opens the details when there is a description.
 */
class IdentifyAdapter : BaseQuickAdapter<IdentifyBean, BaseViewHolder>(R.layout.ipe_identify_item_layout) {
    init {
        addChildClickViewIds(R.id.tv_this)
    }

    override fun convert(holder: BaseViewHolder, item: IdentifyBean) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_similarity_value, "${item.similarity}%")
            .setText(R.id.tv_des, Tools.base64ToString(item.describe))
            .setGone(R.id.tv_more, TextUtils.isEmpty(item.describe))
        val options = RequestOptions().placeholder(R.mipmap.icon_default_wet)
            .error(R.mipmap.icon_default_wet).fallback(R.mipmap.icon_default_wet)
        ImageLoadManager.getInstance().displayImage(context, item.imgUrl, holder.getView(R.id.img_icon), options)
    }
}
