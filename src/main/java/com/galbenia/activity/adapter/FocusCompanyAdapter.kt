/*
 * Binds each company row and registers the follow button for child clicks, so the screen can
 * handle the toggle.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.bean.CompanyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Followed companies: name and a follow / unfollow button (child click).
 */
class FocusCompanyAdapter : BaseQuickAdapter<CompanyBean, BaseViewHolder>(R.layout.ipe_focus_company_item_layout) {
    init {
        addChildClickViewIds(R.id.tv_focus)
    }

    override fun convert(holder: BaseViewHolder, item: CompanyBean) {
        holder.setText(R.id.tv_company_name, item.companyName)
            .setText(R.id.tv_focus, if (item.isFocused) R.string.already_focus else R.string.add_focus)
    }
}
