/*
 * Binds each key/value pair of a case into two text views.
 */
package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.BaseInfoBean

/**
 * Basic information of a case, one name / value pair per row.
 */
class CaseBaseInfoAdapter : BaseQuickAdapter<BaseInfoBean, BaseViewHolder>(R.layout.ipe_case_base_info_layout) {
    override fun convert(holder: BaseViewHolder, item: BaseInfoBean) {
        holder.setText(R.id.tv_key, item.key).setText(R.id.tv_value, item.value)
    }
}
