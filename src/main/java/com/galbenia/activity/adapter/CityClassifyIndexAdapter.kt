/*
 * Binds city index cards. Each card's two-color gradient background is chosen by adapter position:
 * positions 0 to 4 have their own pairs, and later positions reuse the pair for position 0. Only
 * positions 0 and 1 also show a "/total" suffix in a translucent color. Every card shows value and
 * title, and the background is rebuilt on every bind.
 */
package com.galbenia.activity.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mibelix.common.widget.shape.ShapeDrawable
import com.bm.pollutionmap.util.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CityIndex

class CityClassifyIndexAdapter :
    BaseQuickAdapter<CityIndex, BaseViewHolder>(R.layout.ipe_city_classify_item_layout) {


    override fun convert(holder: BaseViewHolder, item: CityIndex) {
        val tvTotal = holder.getView<TextView>(R.id.tv_total)
        val itemRoot = holder.getView<ConstraintLayout>(R.id.item_root)
        // Cleared on every bind because views are recycled; a card reused from position 0 or 1
        // would otherwise keep its "/total" text.
        tvTotal.text = ""
        val colors = when (holder.bindingAdapterPosition) {
            0 -> {
                // Only the first two rows set tv_total; other rows leave it cleared.
                tvTotal.setTextColor(Color.parseColor("#4DE16684"))
                // For example, a total of 30 shows as "/30".
                tvTotal.text = "/${item.total}"
                intArrayOf(Color.parseColor("#F1A3BC"), Color.parseColor("#EB7692"))
            }

            1 -> {
                tvTotal.setTextColor(Color.parseColor("#4D9A68EF"))
                tvTotal.text = "/${item.total}"
                intArrayOf(Color.parseColor("#CCAFF6"), Color.parseColor("#B086F8"))
            }

            2 -> {
                intArrayOf(Color.parseColor("#9DDEBF"), Color.parseColor("#79C499"))
            }

            3 -> {
                intArrayOf(Color.parseColor("#E5BB69"), Color.parseColor("#F4A51C"))
            }

            4 -> {
                intArrayOf(Color.parseColor("#99C1F6"), Color.parseColor("#599BF6"))
            }

            else -> {
                // Positions 5 and above get position 0's colors but no total text.
                intArrayOf(Color.parseColor("#F1A3BC"), Color.parseColor("#EB7692"))
            }
        }
        // A new background is built on every bind, so a recycled card always takes the colors of
        // its current position.
        ShapeDrawable().setShape(0)
            .setGradientAngle(0)
            .setGradientColors(colors)
            .setRadius(DensityUtil.dip2px(12F)).intoBackground(itemRoot)


        holder.setText(R.id.tv_value,item.value)
        holder.setText(R.id.tv_content,item.title)
    }
}
