/*
 * Binds each CarbonItem in the carbon footprint list to its row: a cover image with rounded
 * corners, a category label and a value in tv_value. The value path picks between a bold
 * placeholder string and a number followed by a kg unit. Each branch sets the typeface itself
 * because list rows are reused, so a bold style left by one item would otherwise show on the next.
 */
package com.galbenia.activity.adapter

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.bm.pollutionmap.util.spannable.SimpleText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.spannable.addSpan
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonItem

import java.math.BigDecimal

/**
 * 碳足迹列表
 */
class CarbonRightAdapter : BaseQuickAdapter<CarbonItem, BaseViewHolder>(R.layout.ipe_carbon_right_list_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CarbonItem) {
        val img_cover = holder.getView<ImageView>(R.id.img_cover)
        val img = item?.coverImg

        Coil.imageLoader(img_cover.context).enqueue(
            ImageRequest.Builder(img_cover.context).data(img).target(img_cover)
                .transformations(RoundedCornersTransformation(10f, 10f, 10f, 10f))
                .build()
        )

        // A null or blank name shows "--" in place of the category.
        if(item.name.isNullOrBlank()){
            holder.setText(R.id.tv_category,"--")
        } else {
            // A count above 1 appends the count in 13dp text, e.g. the name followed by "(3次)". A
            // count of 1 or less shows the name alone.
            if(item.count>1){
                holder.setText(R.id.tv_category,item.name.addSpan("(${item.count}次)", AbsoluteSizeSpan(13, true)))
            } else {
                holder.setText(R.id.tv_category,item.name)
            }
        }

        val text = context.getString(R.string.stay)
        val tv_value = holder.getView<TextView>(R.id.tv_value)

        // A missing or blank xiShu shows the bold placeholder string and skips the number
        // formatting.
        if (item.xiShu.isNullOrBlank()) {
            tv_value.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv_value.text = text
        } else {
            tv_value.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            val value = item.xiShu

            // A numeric zero such as "0.00" is handled like a missing value and shows the same
            // bold placeholder.
            if (value!!.toFloat()==0.0f) {
                tv_value.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tv_value.text = context.getString(R.string.stay)
            } else {
                val bigDecimal = BigDecimal(value)
                // stripTrailingZeros then toPlainString drops padding zeros without scientific
                // notation: "12.500" becomes "12.5" and "100.00" becomes "100", not "1E+2".
                val amount = bigDecimal.stripTrailingZeros().toPlainString()
                // The amount gets size 16, bold and the heavier color, and the unit gets size 11
                // and the normal color. Each part is found by its first occurrence in the joined
                // string.
                tv_value.text = SimpleText.from(amount + context.getString(R.string.kg))
                    .first(amount).size(16).bold().textColor(R.color.text_color_weight)
                    .first(context.getString(R.string.kg)).size(11).textColor(R.color.text_color_normal)
            }
        }
    }
}
