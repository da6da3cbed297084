package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.Options

/**
 * Options of a plastic-reduction question, one per row with a tick (isCheck); a "?" mark shows
 * when the option has a tip. Callers flip isCheck and refresh.
 */
class PlasticAnswerAdapter(data: MutableList<Options>) :
    BaseQuickAdapter<Options, BaseViewHolder>(R.layout.ipe_plastic_option_layout, data) {
    override fun convert(holder: BaseViewHolder, item: Options) {
        holder.setText(R.id.tv_answer, item.value)
            .setImageResource(R.id.checkBox,
                if (item.isCheck) R.mipmap.map_answer_select_yes else R.mipmap.map_answer_select_no)
            .setGone(R.id.img_icon, item.tip.isNullOrEmpty())
    }
}
