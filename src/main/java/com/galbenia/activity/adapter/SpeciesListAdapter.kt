/*
 * Binds SpeciesListBean rows showing a circular photo and a shot time, with one shared species
 * name on every row.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import android.widget.ImageView

import coil.load
import coil.transform.CircleCropTransformation

import com.bm.pollutionmap.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.SpeciesListBean

class SpeciesListAdapter : BaseQuickAdapter<SpeciesListBean, BaseViewHolder>(R.layout.item_species_list) {
    /**
     * Set by the caller before binding. convert writes this same value into every row instead of
     * reading a name from the item; it defaults to empty.
     */
    var name = ""
    override fun convert(holder: BaseViewHolder, item: SpeciesListBean) {
        val icon: ImageView = holder.getView(R.id.icon)
        val url = item.imgUrl
        icon.load(url) {
            placeholder(R.mipmap.photo_moren)
            error(R.mipmap.photo_moren)
            fallback(R.mipmap.photo_moren)
            transformations(
                CircleCropTransformation()
            )
        }
        holder.setText(R.id.tvSpeciesName, name)
        // An empty or null shootDate shows "--"; otherwise the formatted date fills the
        // text_shot_time format.
        val text = if (!TextUtils.isEmpty(item.shootDate)) {
            DateUtils.formatDate(item.shootDate)
        } else {
            "--"
        }
        val s = context.getString(R.string.text_shot_time)
        holder.setText(R.id.tvShootTime, String.format(s, text))
    }

}
