/*
 * Binds each share tile and hands the like button to bindPraise with the adapter's cache key. The
 * new praise state is written back into the item.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.ClimateItem

/**
 * Climate tab waterfall: cover, action type label (child click), value, sharer and the like button.
 */
class ClimateHomeWaterfallAdapter : BaseQuickAdapter<ClimateItem, BaseViewHolder>(R.layout.ipe_climate_home_waterfall_item_layout) {
    /**
     * Starts empty and never holds null, because both setters turn null into an empty string.
     * Every bindPraise call receives this value.
     */
    private var cacheKey = ""

    init {
        addChildClickViewIds(R.id.tv_title_type)
    }

    fun setCacheKey(cacheKey: String?) {
        this.cacheKey = cacheKey ?: ""
    }

    fun setCache(cache: String?) = setCacheKey(cache)

    override fun convert(holder: BaseViewHolder, item: ClimateItem) {
        ImageLoadManager.getInstance().displayImage(context, item.coverImg, holder.getView(R.id.img_carbon), 6)
        ImageLoadManager.getInstance().loadAvatar(context, item.userHead, holder.getView(R.id.img_head))
        // An empty short name falls back to the full action name.
        holder.setText(R.id.tv_title_type, item.actionShortName.ifEmpty { item.name })
            .setText(R.id.tv_climate_value, "${item.xiShu}${item.unit}")
            .setText(R.id.user_name, item.userName)
        // Copying the new state into the item means a later rebind of this row shows the updated
        // like state and count.
        bindPraise(holder, item.id, cacheKey, item.isPraise == 1, item.praiseCount) { praised, count ->
            item.isPraise = if (praised) 1 else 0
            item.praiseCount = count
        }
    }
}
