/*
 * Shows one row per year and nests a second list inside it for that year's medals. Each time an
 * outer row is bound, convert gives its inner RecyclerView a new vertical layout manager and a new
 * adapter. That adapter works on a copy of the year's medal list, so a recycled row never keeps
 * the previous year's medals.
 */
package com.galbenia.activity.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.MedalBean
import com.galbenia.activity.bean.MedalRecordBean

/**
 * The user's medals grouped by year: year, count, and for each medal its picture, badge, type,
 * text and the time it was earned.
 */
class MedalRecordAdapter : BaseQuickAdapter<MedalRecordBean, BaseViewHolder>(R.layout.ipe_medal_record_item_layout) {
    override fun convert(holder: BaseViewHolder, item: MedalRecordBean) {
        holder.setText(R.id.tv_medal_year, item.year)
            .setText(R.id.tv_medal_count, item.yearCount.toString())
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // toMutableList builds a new list for the inner adapter, so adding to or removing from
        // that adapter's data leaves item.data unchanged.
        recyclerView.adapter = MedalItemAdapter(item.data.toMutableList())
    }

    private class MedalItemAdapter(data: MutableList<MedalBean>) :
        BaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.ipe_medal_record_list_item_layout, data) {
        override fun convert(holder: BaseViewHolder, item: MedalBean) {
            ImageLoadManager.getInstance().loadImage(context, item.imgUrl, holder.getView(R.id.img_icon))
            ImageLoadManager.getInstance().loadImage(context, item.badgeImgUrl, holder.getView(R.id.img_badge))
            holder.setText(R.id.tv_type_name, item.name)
                .setText(R.id.tv_medal_des, item.info)
                .setText(R.id.tv_time, item.pubDate)
        }
    }
}
