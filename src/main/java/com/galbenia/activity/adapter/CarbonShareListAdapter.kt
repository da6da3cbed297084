/*
 * Binds each CarbonItem in the share list to its row using the same rules as the carbon footprint
 * list: a rounded cover image, a category label with an optional count suffix, and a value shown
 * as a formatted kg amount or a bold placeholder. Rows are reused, so every value branch resets
 * the typeface.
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

class CarbonShareListAdapter : BaseQuickAdapter<CarbonItem, BaseViewHolder>(R.layout.ipe_carbon_share_list_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CarbonItem) {
        val img_cover = holder.getView<ImageView>(R.id.img_cover)
        val img = item?.coverImg

        Coil.imageLoader(img_cover.context).enqueue(
            ImageRequest.Builder(img_cover.context).data(img).target(img_cover)
                .transformations(RoundedCornersTransformation(10f, 10f, 10f, 10f))
                .build()
        )

        // A null or blank name falls back to "--".
        if(item.name.isNullOrBlank()){
            holder.setText(R.id.tv_category,"--")
        } else {
            // Only counts above 1 add the smaller 13dp suffix, e.g. "(2次)". A count of 1 shows the
            // plain name.
            if(item.count>1){
                holder.setText(R.id.tv_category,item.name.addSpan("(${item.count}次)", AbsoluteSizeSpan(13, true)))
            } else {
                holder.setText(R.id.tv_category,item.name)
            }
        }

        val text = context.getString(R.string.stay)
        val tv_value = holder.getView<TextView>(R.id.tv_value)

        // A null or blank value shows the bold placeholder string.
        if (item.xiShu.isNullOrBlank()) {
            tv_value.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv_value.text = text
        } else {
            tv_value.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            val value = item.xiShu

            // A value that parses to zero, e.g. "0" or "0.0", is shown like a missing one.
            if (value!!.toFloat()==0.0f) {
                tv_value.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tv_value.text = context.getString(R.string.stay)
            } else {
                val bigDecimal = BigDecimal(value)
                // Trailing zeros are removed and plain notation is kept: "3.50" gives "3.5" and
                // "200.0" gives "200".
                val amount = bigDecimal.stripTrailingZeros().toPlainString()
                // The number is styled large and bold and the unit small and lighter. The two
                // parts are located by their first match in the combined text.
                tv_value.text = SimpleText.from(amount + context.getString(R.string.kg))
                    .first(amount).size(16).bold().textColor(R.color.text_color_weight)
                    .first(context.getString(R.string.kg)).size(11).textColor(R.color.text_color_normal)
            }
        }
    }
}
