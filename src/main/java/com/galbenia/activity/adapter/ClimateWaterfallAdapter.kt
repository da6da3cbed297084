/*
 * Binds each share tile and passes the like button to bindPraise with the adapter's cache value.
 * The returned like state is stored back in the item.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonItem

/**
 * Two-column waterfall of climate-action shares: cover, action, value, sharer and the like button.
 */
class ClimateWaterfallAdapter : BaseQuickAdapter<CarbonItem, BaseViewHolder>(R.layout.ipe_climate_waterfall_item_layout) {
    /**
     * Never holds null, because setCache turns null into an empty string. convert passes this
     * value to every bindPraise call.
     */
    private var cache = ""

    fun setCache(cache: String?) {
        this.cache = cache ?: ""
    }

    override fun convert(holder: BaseViewHolder, item: CarbonItem) {
        ImageLoadManager.getInstance().displayImage(context, item.coverImg, holder.getView(R.id.img_carbon), 6)
        ImageLoadManager.getInstance().loadAvatar(context, item.userHead, holder.getView(R.id.img_head))
        holder.setText(R.id.carbon_name, item.name)
            .setText(R.id.tv_values, "${item.xiShu}${item.unit}")
            .setText(R.id.user_name, item.userName)
        // Writing the state back keeps the item in step with the button, so a rebind after
        // scrolling shows the current like state and count.
        bindPraise(holder, item.id, cache, item.isPraise == 1, item.praiseCount) { praised, count ->
            item.isPraise = if (praised) 1 else 0
            item.praiseCount = count
        }
    }
}
