/*
 * Shows each issue name as HTML-styled text, in rows backed by the list given at construction.
 */
package com.galbenia.activity.adapter

import android.text.Html
import com.bm.pollutionmap.activity.map.rubbish.bean.IssueBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Problems listed in a rubbish report, one HTML-formatted line each.
 */
class IssueAdapter(data: MutableList<IssueBean>) :
    BaseQuickAdapter<IssueBean, BaseViewHolder>(R.layout.ipe_issue_item_layout, data) {
    override fun convert(holder: BaseViewHolder, item: IssueBean) {
        // A null name becomes an empty string before parsing, so that row is left blank.
        holder.setText(R.id.tv_name, Html.fromHtml(item.name ?: ""))
    }
}
