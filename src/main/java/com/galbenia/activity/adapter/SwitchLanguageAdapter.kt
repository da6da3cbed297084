/*
 * Shows a language list with a check mark on entries whose isShow flag is true. select leaves
 * exactly one entry checked.
 */
package com.galbenia.activity.adapter

import android.view.View
import android.widget.ImageView

import com.bm.pollutionmap.bean.LanguageBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

class SwitchLanguageAdapter(languages: MutableList<LanguageBean>) :
    BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.item_switch_language, languages) {
    /**
     * Holds the same list that was handed to the base adapter, so the flag changes made here are
     * what convert reads.
     */
    private var mLanguages: MutableList<LanguageBean>? = null


    init {
        mLanguages = languages
    }

    fun clearShow() {
        val size = mLanguages!!.size
        for (i in 0 until size) {
            mLanguages!![i].isShow = false
        }
        // Rebinds every row so that any earlier check mark disappears.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun convert(holder: BaseViewHolder, item: LanguageBean) {
        val iv_check = holder.getView<ImageView>(R.id.iv_check)
        if (item.isShow) {
            iv_check.visibility = View.VISIBLE
        } else {
            iv_check.visibility = View.GONE
        }
        holder.setText(R.id.tv_name, item.name)
    }

    fun select(position: Int) {
        clearShow()
        // position must be a valid index. The flag is set after clearShow, so only this entry
        // stays checked.
        mLanguages!![position].isShow = true
        notifyItemChanged(position)
    }
}
