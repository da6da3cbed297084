/*
 * Binds each VillageBean row by formatting the district name and count into a string resource and
 * rendering it as HTML in the title. A fresh child-ranking adapter and linear layout are attached
 * to the row's nested RecyclerView.
 */
package com.galbenia.activity.adapter

import android.text.Html
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.VillageBean

class CitySnapshotRankingAdapter : BaseQuickAdapter<VillageBean, BaseViewHolder>(R.layout.ipe_city_village_item_layout) {
    override fun convert(holder: BaseViewHolder, item: VillageBean) {
        val format = String.format(context.getString(R.string.village_list_item_name), item.districtName, item.count)
        holder.setText(R.id.tv_category_title, Html.fromHtml(format))

        // A new adapter is built on every bind, so recycled rows never share one.
        val adapter = CitySnapshotChildRankingAdapter()
        val rv = holder.getView<RecyclerView>(R.id.rv_child)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
    }
}
