/*
 * Binds a list of plain strings, treating each one either as an image URL or as a line of text,
 * with the constructor title prefixed on the first text row.
 */
package com.galbenia.activity.adapter

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.widget.ImageView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.galbenia.activity.R

class SpecialShopChildAdapter(var title: String) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_special_shop_child) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // A prefix check on "http" also matches "https" URLs. Coil shows the default photo while
        // loading, on error and for null.
        if (item.startsWith("http")) {
            val icon = holder.getView<ImageView>(R.id.iv_icon)
            icon.load(item) {
                placeholder(R.mipmap.mine_default_photo)
                error(R.mipmap.mine_default_photo)
                fallback(R.mipmap.mine_default_photo)
            }
        } else {
            // Only position 0 carries the title. For title "T" and items ["a", "b"], the rows read
            // "T-a" with T in bold, then "b". If position 0 is a URL, the title is not shown.
            if (holder.bindingAdapterPosition == 0) {
                // Bold title followed by the first entry
                val text = title.setSpan(StyleSpan(Typeface.BOLD)).addSpan("-$item")
                holder.setText(R.id.tvContent, text)
            } else {
                holder.setText(R.id.tvContent, item)
            }

        }
    }
}
