/*
 * Binds size-option rows: each shows its title and a check mark when isSelect is true. A "default"
 * label appears only on the row at adapter position 1, and the divider line is hidden only on the
 * last row.
 */
package com.galbenia.activity.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.ChatSize

class ChatSizeAdapter : BaseQuickAdapter<ChatSize,BaseViewHolder>(R.layout.ipe_chat_size_item_layout) {
    override fun convert(holder: BaseViewHolder, item: ChatSize) {
        holder.setText(R.id.tv_size,item.title)
        if (item.isSelect) {
            holder.getView<ImageView>(R.id.img_select).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.img_select).visibility = View.GONE
        }
        // The label follows the position, not the item, so reordering data moves it to whichever
        // item comes second.
        if (holder.bindingAdapterPosition == 1) {
            holder.getView<TextView>(R.id.tv_default).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tv_default).visibility = View.GONE
        }

        // With three items, only position 2 hides its divider; every visibility is set both ways
        // so recycled views don't keep an old state.
        if (holder.bindingAdapterPosition == data.size - 1) {
            holder.getView<View>(R.id.view_line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
    }

}
