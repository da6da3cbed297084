/*
 * Binds each SpecialItem as a row containing a nested vertical list. Every bind builds a new
 * SpecialShopChildAdapter titled with item.name and fills it with item.detail.
 */
package com.galbenia.activity.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.SpecialItem

class SpecialShopAdapter : BaseQuickAdapter<SpecialItem, BaseViewHolder>(R.layout.item_special_shop) {
    override fun convert(holder: BaseViewHolder, item: SpecialItem) {
        val adapter = SpecialShopChildAdapter(item.name)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // Both the layout manager and the adapter are replaced on every bind, so a reused row
        // drops the previous item's child list.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setList(item.detail)
    }
}
