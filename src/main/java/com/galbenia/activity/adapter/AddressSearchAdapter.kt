/*
 * Shows city names from a search and highlights the keyword inside each name. The caller sets the
 * keyword first, then the list.
 */
package com.galbenia.activity.adapter

import androidx.core.content.ContextCompat
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.Tools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * City search results; the typed text is highlighted in each name.
 */
class AddressSearchAdapter : BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.ipe_address_search_item_layout) {
    private var keyword: String? = null

    /**
     * Stores the keyword without redrawing, so it must be set before the matching list is supplied
     * or rows already on screen keep the old highlight.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    override fun convert(holder: BaseViewHolder, item: CityBean) {
        holder.setText(R.id.tv_name, Tools.matcherSearchText(ContextCompat.getColor(context, R.color.title_blue), item.cityName, keyword))
    }
}
