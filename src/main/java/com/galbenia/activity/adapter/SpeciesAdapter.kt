/*
 * Binds a selectable Species as a circular image with its name. item.isSelect is copied into the
 * name view's selected state, which drives the text color through a ColorStateList. The same flag
 * also adds a green stroke to the image.
 */
package com.galbenia.activity.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import coil.load
import coil.transform.CircleCropTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.Species
import com.galbenia.activity.ext.dp
import com.galbenia.activity.widget.transformations.StrokeTransformation

class SpeciesAdapter : BaseQuickAdapter<Species, BaseViewHolder>(R.layout.item_species) {
    override fun convert(holder: BaseViewHolder, item: Species) {
        holder.setText(R.id.tv_name, item.name)
        val iv_species_photo: ImageView = holder.getView(R.id.iv_icon)
        val iv_species_name: TextView = holder.getView(R.id.tv_name)
        // States are matched in order: a selected view takes the first color. The empty state set
        // matches anything, so it has to stay last.
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
        val colors = intArrayOf(
            Color.parseColor("#59B22B"),
            Color.parseColor("#000000")
        )
        val colorStateList = ColorStateList(states, colors)
        iv_species_name.setTextColor(colorStateList)
        // Both branches set isSelected, so a reused holder never keeps the previous row's
        // selection color.
        if (item.isSelect) {
            iv_species_name.isSelected = true
            val url = item.imgUrl
            iv_species_photo.load(url) {
                // The green stroke is applied after the circle crop and uses the same color as the
                // selected text.
                transformations(
                    CircleCropTransformation(),
                    StrokeTransformation(1.dp, Color.parseColor("#59B22B"), 20.dp)
                )
            }
        } else {
            val url = item.imgUrl
            iv_species_photo.load(url) {
                transformations(
                    CircleCropTransformation()
                )
            }
            iv_species_name.isSelected = false
        }
    }
}
