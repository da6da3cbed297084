/*
 * Numbers the rows from 1 and gives each a yes/no radio group. The choice made for each position
 * is kept in checkedIds, which lets recycled rows restore it.
 */
package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.An
import com.hjq.shape.layout.ShapeRadioGroup

/**
 * Yes/no options of an "every item must be answered" question. Answering marks the option as
 * answered (isSelect) and hides its tip; "yes" reports onSelected, "no" onUnselected.
 */
class AnswerNewAdapter(data: MutableList<An>) :
    BaseQuickAdapter<An, BaseViewHolder>(R.layout.ipe_snapshot_answer_new_item_layout, data) {

    interface OnSelectListener {
        fun onSelected(item: An)
        fun onUnselected(item: An)
    }

    private var onSelectListener: OnSelectListener? = null
    /**
     * Maps an adapter position to the checked radio button id; positions that have no entry are
     * unanswered.
     */
    private val checkedIds = HashMap<Int, Int>()

    fun setOnSelectListener(listener: OnSelectListener) {
        onSelectListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: An) {
        holder.setText(R.id.tv_sort, "${holder.bindingAdapterPosition + 1}")
        holder.setText(R.id.tv_answer, item.anName)
        holder.setGone(R.id.tv_tips, !item.showTips)
        val group = holder.getView<ShapeRadioGroup>(R.id.sr_group)
        val position = holder.bindingAdapterPosition
        // The listener is removed before the saved choice is restored, so restoring a check, or
        // clearing one for a recycled row, does not count as a new answer.
        group.setOnCheckedChangeListener(null)
        checkedIds[position]?.let { group.check(it) } ?: group.clearCheck()
        group.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener
            checkedIds[position] = checkedId
            item.isSelect = true
            item.showTips = false
            holder.setGone(R.id.tv_tips, true)
            // Every id other than rb_yes counts as "no".
            if (checkedId == R.id.rb_yes) onSelectListener?.onSelected(item) else onSelectListener?.onUnselected(item)
        }
    }
}
