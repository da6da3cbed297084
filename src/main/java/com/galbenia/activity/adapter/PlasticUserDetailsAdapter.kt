package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.Question

/**
 * A user's plastic-reduction answers: "pics" questions show their pictures, the rest
 * "question：answer".
 */
class PlasticUserDetailsAdapter : BaseDelegateMultiAdapter<Question, BaseViewHolder>() {
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Question>() {
            override fun getItemType(data: List<Question>, position: Int): Int =
                if (data[position].type == "pics") TYPE_PICS else TYPE_TEXT
        })
        getMultiTypeDelegate()?.addItemType(TYPE_TEXT, R.layout.ipe_shop_user_details_item_radio_layout)
            ?.addItemType(TYPE_PICS, R.layout.ipe_shop_user_details_item_pics_layout)
    }

    override fun convert(holder: BaseViewHolder, item: Question) {
        holder.setGone(R.id.view_line, holder.bindingAdapterPosition == itemCount - 1)
        if (holder.itemViewType == TYPE_PICS) {
            holder.setText(R.id.tv_question, item.title)
            bindPictures(holder.getView(R.id.rv_grid), item.show)
        } else {
            holder.setText(R.id.tv_question, "${item.title}：${item.show}")
        }
    }

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_PICS = 1
    }
}
