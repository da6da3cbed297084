/*
 * Binds each HomeMenu to a pull-down list row, using Coil to load imgUrl into the icon and showing
 * the title beside it.
 */
package com.galbenia.activity.adapter

import android.widget.ImageView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

class HomeMenuAdapter : BaseQuickAdapter<HomeMenu, BaseViewHolder>(R.layout.item_pull_down_list) {


    override fun convert(holder: BaseViewHolder, item: HomeMenu) {
        holder.getView<ImageView>(R.id.ivIcon).load(item.imgUrl)
        holder.setText(R.id.tvContent, item.title)
    }
}
