/*
 * Binds SpeciesBean rows with a circular photo, the species name, the shoot date and the share
 * number.
 */
package com.galbenia.activity.adapter

import android.widget.ImageView

import coil.load
import coil.transform.CircleCropTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.SpeciesBean

class SpeciesRecordAdapter : BaseQuickAdapter<SpeciesBean, BaseViewHolder>(R.layout.item_species_record) {
    override fun convert(holder: BaseViewHolder, item: SpeciesBean) {
        val icon: ImageView = holder.getView(R.id.icon)
        val url = item.imgUrl
        // Coil shows photo_moren while loading, on failure and when url is null.
        icon.load(url) {
            placeholder(R.mipmap.photo_moren)
            error(R.mipmap.photo_moren)
            fallback(R.mipmap.photo_moren)
            transformations(
                CircleCropTransformation()
            )
        }
        holder.setText(R.id.tvSpeciesName, item.speciesName)
        val s1 = context.getString(R.string.text_shot_time)
        // shootDate goes into the format string unchanged, with no date formatting or empty check
        // applied here.
        holder.setText(R.id.tvShootTime, String.format(s1, item.shootDate))
        val s2 = context.getString(R.string.text_share_number)
        // shareNumber fills the placeholder of the text_share_number format string.
        holder.setText(R.id.tvNumber, String.format(s2, item.shareNumber))
    }

}
