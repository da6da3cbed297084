package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.Options

/**
 * Options of a plastic-reduction question laid out side by side, each with a tick (isCheck) and
 * its tip text. Callers flip isCheck and refresh.
 */
class PlasticAnswerHAdapter(data: MutableList<Options>) :
    BaseQuickAdapter<Options, BaseViewHolder>(R.layout.ipe_plastic_option_h_layout, data) {
    override fun convert(holder: BaseViewHolder, item: Options) {
        holder.setText(R.id.tv_answer, item.value)
            .setImageResource(R.id.checkBox,
                if (item.isCheck) R.mipmap.map_answer_select_yes else R.mipmap.map_answer_select_no)
            .setText(R.id.tv_tips, item.tip)
            .setGone(R.id.tv_tips, item.tip.isNullOrEmpty())
    }
}
