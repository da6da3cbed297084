/*
 * Builds rows for shares of one type: the cover, the category name and the amount in kilograms.
 */
package com.galbenia.activity.adapter

import android.text.style.AbsoluteSizeSpan
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.spannable.addSpan
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonItem
import java.math.BigDecimal

/**
 * Carbon shares of one type: cover, category (with "(N次)" when grouped) and the amount in kg.
 */
class CarbonShareListNewsAdapter : BaseQuickAdapter<CarbonItem, BaseViewHolder>(R.layout.ipe_carbon_share_list_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CarbonItem) {
        ImageLoadManager.getInstance().displayImage(context, item.coverImg, holder.getView(R.id.img_cover), 10)
        // A blank name shows "--". A grouped name gets the count appended in smaller text at 13
        // dp, for example a name plus "(3次)".
        holder.setText(R.id.tv_category, when {
            item.name.isNullOrBlank() -> "--"
            item.count > 1 -> item.name.addSpan("(${item.count}次)", AbsoluteSizeSpan(13, true))
            else -> item.name
        })
        // xiShu that is not a number becomes null and is treated like zero.
        val amount = item.xiShu?.toBigDecimalOrNull()
        // The plain string avoids exponent form: "12.50" shows as "12.5" and "100" as "100". Zero,
        // in any form such as "0.00", shows the R.string.stay text instead.
        holder.setText(R.id.tv_value,
            if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) context.getString(R.string.stay)
            else amount.stripTrailingZeros().toPlainString() + context.getString(R.string.kg))
    }
}
