/*
 * Renders each TextBean as a rule row with a rounded, solid blue background on its root view and
 * the bean's title as its text.
 */
package com.galbenia.activity.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.TextBean
import com.galbenia.activity.ext.setGradientBackground
import com.galbenia.activity.widget.powerspinner.internals.dp2Px

class ClimateActionRuleAdapter :
    BaseQuickAdapter<TextBean, BaseViewHolder>(R.layout.item_climate_action_rule) {
    override fun convert(holder: BaseViewHolder, item: TextBean) {
        // This runs on every bind: the 20 dp corner radius is converted to pixels for the current
        // screen, and the fill is the single colour #025CFF.
        holder.getView<View>(R.id.llRootView).setGradientBackground {
            cornerRadius = context.dp2Px(20).toFloat()
            //绘制图像的纯色
            color = ColorStateList.valueOf(
                Color.parseColor("#025CFF")
            )
        }
        holder.setText(R.id.tvText, item.title)
    }
}
