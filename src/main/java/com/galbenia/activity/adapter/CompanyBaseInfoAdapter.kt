/*
 * Shows each CompanyBaseInfo as a two-column row, with the title on the left and the value passed
 * through Tools.formatValue on the right, bound in BaseQuickAdapter's convert callback.
 */
package com.galbenia.activity.adapter

import com.galbenia.activity.R
import com.bm.pollutionmap.bean.CompanyBaseInfo
import com.bm.pollutionmap.util.Tools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CompanyBaseInfoAdapter : BaseQuickAdapter<CompanyBaseInfo, BaseViewHolder>(R.layout.item_company_base_info) {
    override fun convert(holder: BaseViewHolder, item: CompanyBaseInfo) {
        // The appended colon is the full-width character "：", not an ASCII colon.
        holder.setText(R.id.text_left, item.title + "：")
        holder.setText(R.id.text_right, Tools.formatValue(item.value))

    }
}
