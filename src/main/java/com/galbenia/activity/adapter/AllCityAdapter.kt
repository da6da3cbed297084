/*
 * Keeps its own copy of the latest full list so that typing can filter locally without another
 * request.
 */
package com.galbenia.activity.adapter

import androidx.core.content.ContextCompat
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.Tools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * City search results with the typed text highlighted. search() narrows the last list at once,
 * before the server's answer replaces it.
 */
class AllCityAdapter : BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.ipe_all_city_item_layout) {
    private var keyWord: String? = null
    private val allCities = ArrayList<CityBean>()

    /**
     * Saves every list the caller supplies as the base for later filtering; a null list leaves
     * that base empty.
     */
    override fun setList(list: Collection<CityBean>?) {
        allCities.clear()
        list?.let { allCities.addAll(it) }
        super.setList(list)
    }

    fun search(key: String) {
        keyWord = key
        // Calls the parent's setList so the filtered result does not replace allCities. The match
        // is case-sensitive. An empty key keeps every city that has a name, and cities with a null
        // name are always dropped.
        super.setList(allCities.filter { it.cityName?.contains(key) == true })
    }

    override fun convert(holder: BaseViewHolder, item: CityBean) {
        holder.setText(R.id.tv_city, Tools.matcherSearchText(ContextCompat.getColor(context, R.color.title_blue), item.cityName, keyWord))
    }
}
