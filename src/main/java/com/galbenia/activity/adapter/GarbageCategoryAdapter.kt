/*
 * Binds each search result. The first description entry fills the category tag, coloured through a
 * rounded background, and an optional second entry fills a grey tag.
 */
package com.galbenia.activity.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.GarbageCategory

/**
 * Rubbish-sorting search results: the item's name, its category tag coloured by category, and a
 * grey "key:value" second tag when there is one.
 */
class GarbageCategoryAdapter : BaseQuickAdapter<GarbageCategory, BaseViewHolder>(R.layout.ipe_garbage_search_item_layout) {
    override fun convert(holder: BaseViewHolder, item: GarbageCategory) {
        holder.setText(R.id.tv_garbage_name, item.garbageName)
        // An empty description list gives null, so the tag text is null and its background falls
        // back to grey.
        val first = item.garbageDes.firstOrNull()
        holder.setText(R.id.tv_garbage_category, first?.values)
        // Each of the five known category names gets a fixed colour, and any other value, null
        // included, gets grey. A new drawable per bind keeps rows from sharing one background.
        holder.getView<android.view.View>(R.id.tv_garbage_category).background = roundRect(when (first?.values) {
            "厨余垃圾" -> Color.rgb(83, 168, 73)
            "有害垃圾" -> Color.rgb(226, 65, 63)
            "可回收物" -> Color.rgb(29, 107, 180)
            "其他垃圾" -> Color.rgb(114, 113, 113)
            "大件垃圾" -> Color.rgb(47, 47, 79)
            else -> GREY
        })
        val second = item.garbageDes.getOrNull(1)
        // The second tag appears only when a second entry exists and both its key and value are
        // non-empty. Otherwise it is hidden, which also covers recycled rows.
        val showSecond = second != null && !TextUtils.isEmpty(second.key) && !TextUtils.isEmpty(second.values)
        holder.setGone(R.id.tv_garbage_category2, !showSecond)
        if (showSecond) {
            holder.setText(R.id.tv_garbage_category2, "${second!!.key}:${second.values}")
            holder.getView<android.view.View>(R.id.tv_garbage_category2).background = roundRect(GREY)
        }
    }

    private fun roundRect(color: Int) = GradientDrawable().apply {
        cornerRadius = 80f
        setColor(color)
    }

    companion object {
        private val GREY = Color.parseColor("#8b9799")
    }
}
