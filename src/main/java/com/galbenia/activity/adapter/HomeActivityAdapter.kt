/*
 * Binds HomeActivity items to colored cards, using the English layout or the default one depending
 * on the app language when the adapter is created. Each card gets a rounded background tinted from
 * item.color, and Coil loads the icon with a placeholder. Two value lines each pair a bold number
 * with a small unit. The tvExpose button is registered for child clicks and hidden when activityId
 * is "0". Items with id 7 or 8 change which value lines show, the description color and the action
 * label.
 */
package com.galbenia.activity.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import coil.load
import coil.transform.RoundedCornersTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.spannable.addSpan
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.ext.rootView
import com.galbenia.activity.widget.powerspinner.internals.dpToPx

/**
 * The layout is chosen once, in the constructor, so a language change only affects adapters
 * created afterwards.
 */
class HomeActivityAdapter : BaseQuickAdapter<HomeActivity, BaseViewHolder>(
    if (App.instance.isEnglishLanguage()) R.layout.item_home_activity_english
    else R.layout.item_home_activity){


    init {
        // Taps on tvExpose reach whatever child-click listener the caller sets on this adapter,
        // not a listener defined here.
        addChildClickViewIds(R.id.tvExpose)
    }


    override fun convert(holder: BaseViewHolder, item: HomeActivity) {
        // 设置卡片布局圆角和背景色
        holder.getView<ConstraintLayout>(R.id.clContent).rootView {
            // The 5 dp radius is converted to pixels for the current screen density.
            cornerRadius = context.dpToPx(5).toFloat()
            // item.color must be a string that Color.parseColor accepts, such as "#RRGGBB".
            setColor(ColorStateList.valueOf(Color.parseColor(item.color)))
        }
        holder.getView<ImageView>(R.id.ivIcon).load(item.imgUrl) {
            placeholder(R.drawable.place_holder_2)
            error(R.drawable.place_holder_2)
            fallback(R.drawable.place_holder_2)
            transformations(RoundedCornersTransformation(5f))
            // Using the URL as the memory cache key means items with the same URL share one cached
            // image.
            memoryCacheKey(item.imgUrl)
        }

        // Both branches set the visibility, so a recycled card never keeps the previous item's
        // button state.
        if (item.activityId == "0") {
            holder.getView<ImageView>(R.id.tvExpose).visibility = View.GONE
        } else {
            holder.getView<ImageView>(R.id.tvExpose).visibility = View.VISIBLE
        }
        holder.setText(R.id.tvTitle, item.name)
        holder.setText(R.id.tvTop1Desc, item.typeDesc)
        holder.setText(
            R.id.tvTop1Value,
            "".addSpan(item.typeNum.toString(), StyleSpan(Typeface.BOLD))
                .addSpan(" " + item.typeUnit, AbsoluteSizeSpan(10, true))
        )
        holder.setText(R.id.tvTop2Desc, item.cameraDesc)
        holder.setText(
            R.id.tvTop2Value,
            "".addSpan(item.cameraNum.toString(), StyleSpan(Typeface.BOLD))
                .addSpan(" " + item.cameraUnit, AbsoluteSizeSpan(10, true))
        )

        // Ids 7 and 8 get special layouts. Each branch resets state another branch may leave on a
        // recycled view.
        if (item.id == 7) {
            // Id 7 hides both numbers, so only the descriptions show, and it colors the first
            // description blue.
            holder.getView<View>(R.id.tvTop1Value).visibility = View.GONE
            holder.getView<View>(R.id.tvTop2Value).visibility = View.GONE
            holder.setText(R.id.tvAction, context.getString(R.string.to_operate))
            holder.setTextColor(R.id.tvTop1Desc, Color.parseColor("#5C89F3"))
        } else if (item.id == 8) {
            // Id 8 keeps the first number and hides the second.
            holder.setText(R.id.tvAction, context.getString(R.string.to_operate))
            holder.setTextColor(R.id.tvTop1Desc, Color.parseColor("#666666"))
            holder.getView<View>(R.id.tvTop1Value).visibility = View.VISIBLE
            holder.getView<View>(R.id.tvTop2Value).visibility = View.GONE
        } else {
            // The default branch undoes what ids 7 and 8 change: both numbers shown, grey
            // description and the exposure label.
            holder.getView<View>(R.id.tvTop1Value).visibility = View.VISIBLE
            holder.getView<View>(R.id.tvTop2Value).visibility = View.VISIBLE
            holder.setTextColor(R.id.tvTop1Desc, Color.parseColor("#666666"))
            holder.setText(R.id.tvAction, context.getString(R.string.exposure_video))
        }
    }


}
