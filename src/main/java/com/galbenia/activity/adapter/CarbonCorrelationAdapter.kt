/*
 * Shows each related example with its caption. A bundled image takes priority over the URL.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonType

/**
 * Grid of related examples under a carbon snapshot: picture (a URL, or a bundled image when
 * redId is set) and caption.
 */
class CarbonCorrelationAdapter : BaseQuickAdapter<CarbonType.ItemBean, BaseViewHolder>(R.layout.ipe_carbon_img_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CarbonType.ItemBean) {
        // A redId of 0 means no bundled image, so the picture comes from imgUrl.
        if (item.redId != 0) {
            holder.setImageResource(R.id.img_carbon_icon, item.redId)
        } else {
            ImageLoadManager.getInstance().displayImage(context, item.imgUrl, holder.getView(R.id.img_carbon_icon), 6)
        }
        holder.setText(R.id.tv_name, item.imgDes)
    }
}
