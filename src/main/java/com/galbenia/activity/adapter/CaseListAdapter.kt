package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CaseListBean

/**
 * Rubbish-disposal cases: project, city / district and how the waste is handled.
 */
class CaseListAdapter : BaseQuickAdapter<CaseListBean, BaseViewHolder>(R.layout.ipe_case_list_item_layout) {
    /**
     * City and district are joined with no separator.
     */
    override fun convert(holder: BaseViewHolder, item: CaseListBean) {
        holder.setText(R.id.tv_project_name, item.projectname)
            .setText(R.id.tv_city_name, "${item.cityname}${item.areaname}")
            .setText(R.id.tv_dispose_mode, item.chulitype)
    }
}
