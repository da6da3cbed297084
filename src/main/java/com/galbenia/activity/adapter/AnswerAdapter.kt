/*
 * Renders the answer options of a question. Each row shows a tick image that follows isCheck and a
 * tip icon that is hidden when the option has neither tipDes nor tip. When a ticked option has
 * sub-options, a nested list is built inside the row, and tapping a sub-option flips its isCheck
 * in the shared An data and redraws only that sub-row. Parent rows are redrawn by the caller after
 * it changes isCheck.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.An
import com.galbenia.activity.bean.Sub

/**
 * Answer options of one report question: tick, text and a tip icon (child click). A ticked option
 * with sub-options lists them below, each ticked on tap.
 */
class AnswerAdapter(data: MutableList<An>) :
    BaseQuickAdapter<An, BaseViewHolder>(R.layout.ipe_snapshot_answer_item_layout, data) {

    init {
        // Registers the tip icon as a child view so its taps reach the caller's child-click
        // listener rather than the row click.
        addChildClickViewIds(R.id.img_icon)
    }

    override fun convert(holder: BaseViewHolder, item: An) {
        holder.setText(R.id.tv_answer, item.anName)
        holder.setImageResource(R.id.smoothCheckBox,
            if (item.isCheck) R.mipmap.map_answer_select_yes else R.mipmap.map_answer_select_no)
        holder.setGone(R.id.img_icon, TextUtils.isEmpty(item.tipDes) && TextUtils.isEmpty(item.tip))
        val subRecycler = holder.getView<RecyclerView>(R.id.sub_recycler)
        // The nested list appears only while the parent is ticked and has sub-options; otherwise
        // it is hidden so a recycled row shows no stale children.
        if (item.isCheck && item.sub.isNotEmpty()) {
            subRecycler.visibility = android.view.View.VISIBLE
            subRecycler.layoutManager = LinearLayoutManager(context)
            // A fresh sub-adapter is bound to the item's own sub list, so ticks written through it
            // persist in the data after the row is recycled.
            val subAdapter = SubAnswerAdapter(item.sub)
            subAdapter.setOnItemClickListener { _, _, position ->
                item.sub[position].isCheck = !item.sub[position].isCheck
                subAdapter.notifyItemChanged(position)
            }
            subRecycler.adapter = subAdapter
        } else {
            subRecycler.visibility = android.view.View.GONE
        }
    }

    private class SubAnswerAdapter(data: MutableList<Sub>) :
        BaseQuickAdapter<Sub, BaseViewHolder>(R.layout.ipe_snapshot_answer_child_item_layout, data) {
        override fun convert(holder: BaseViewHolder, item: Sub) {
            holder.setText(R.id.tv_answer, item.subAnName)
            holder.setImageResource(R.id.smoothCheckBox,
                if (item.isCheck) R.mipmap.map_answer_select_yes else R.mipmap.map_answer_select_no)
            // Sub-options never show a tip icon.
            holder.setGone(R.id.img_icon, true)
        }
    }
}
