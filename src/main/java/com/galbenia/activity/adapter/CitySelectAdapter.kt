/*
 * Chooses each row's layout through a multi-type delegate. The delegate maps item types to layouts
 * in init, and convert fills the view id that the chosen layout holds.
 */
package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.SpaceBean

/**
 * City picker list sorted by spelling; the pinned current-location row (itemType 1) has its own
 * layout.
 */
class CitySelectAdapter : BaseDelegateMultiAdapter<SpaceBean, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<SpaceBean>() {
            // Any itemType other than 1, such as 0 or 5, falls back to the city layout, so only
            // types with a registered layout are returned.
            override fun getItemType(data: List<SpaceBean>, position: Int): Int =
                if (data[position].itemType == TYPE_CURRENT) TYPE_CURRENT else TYPE_CITY
        })
        getMultiTypeDelegate()?.addItemType(TYPE_CITY, R.layout.ipe_city_select_item_layout)
            ?.addItemType(TYPE_CURRENT, R.layout.ipe_current_city_select_item_layout)
    }

    override fun convert(holder: BaseViewHolder, item: SpaceBean) {
        // Branching on the holder's view type keeps each setText on an id that exists in that
        // layout.
        if (holder.itemViewType == TYPE_CURRENT) {
            holder.setText(R.id.tv_current_city, item.cityName)
        } else {
            holder.setText(R.id.tv_city_name, item.cityName)
        }
    }

    companion object {
        private const val TYPE_CITY = 0
        private const val TYPE_CURRENT = 1
    }
}
