package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.NgoBean

/**
 * NGO search results, one name per row (the list may hold nulls from the server, shown empty).
 */
class NGOAdapter : BaseQuickAdapter<NgoBean?, BaseViewHolder>(R.layout.ipe_ngo_item_layout) {
    override fun convert(holder: BaseViewHolder, item: NgoBean?) {
        holder.setText(R.id.tv_title, item?.name)
    }
}
