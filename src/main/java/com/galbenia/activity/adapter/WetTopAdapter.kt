/*
 * Binds each WetTopbean into one row of a ranked list built from layout_topbean. convert copies
 * the item's rank, name, time and like count into the row's text views and loads the user's head
 * image. It then styles the row by its position in the adapter. Rows at positions 0 to 2 get an
 * image background, white bold text and the ic_frame2 frame. Every other row gets a plain white
 * background, grey text and ic_frame1.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bm.pollutionmap.bean.WetTopbean
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * The layout id is passed to the BaseQuickAdapter constructor, so every row inflates
 * layout_topbean and convert only fills and styles it.
 */
class WetTopAdapter : BaseQuickAdapter<WetTopbean, BaseViewHolder>(R.layout.layout_topbean) {
    override fun convert(holder: BaseViewHolder, item: WetTopbean) {
        val itemRoot = holder.getView<RelativeLayout>(R.id.ll_top_item)
        val txt_top_num = holder.getView<TextView>(R.id.txt_top_num)
        val txt_pf_nickname = holder.getView<TextView>(R.id.txt_pf_nickname)
        val txt_pf_time = holder.getView<TextView>(R.id.txt_pf_time)
        val txt_zan = holder.getView<TextView>(R.id.txt_zan)
        val iv_header_frame = holder.getView<ImageView>(R.id.iv_header_frame)
        val iv_top_item = holder.getView<ImageView>(R.id.iv_top_item)
        // The rank text comes from item.sort, but the styling below uses the list position, so the
        // two can disagree if the data is not sorted.
        txt_top_num.text = item.sort
        txt_pf_nickname.text = item.name
        txt_pf_time.text = item.time
        // TextUtils.isEmpty is true for both null and "", so in either case txt_zan is left as it
        // is.
        if (!TextUtils.isEmpty(item.zanNum)) {
            txt_zan.text = item.zanNum
        }
        // The adapter's context is used to load the head image into iv_top_item.
        ImageLoadManager.getInstance().displayHeadImage(context, item.userUrl, iv_top_item)
        // The first three ranks get a highlighted background and frame
        when (holder.bindingAdapterPosition) {
            // The match is on bindingAdapterPosition, not on item.sort. For example, the item at
            // index 1 gets num_bg3 and the item at index 2 gets num_bg2.
            0 -> {
                itemRoot.setBackgroundResource(R.mipmap.num_bg1)
                txt_top_num.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                // Bold is faked on the TextView's Paint, not set through a typeface, so the later
                // branch must clear it explicitly.
                txt_top_num.paint.isFakeBoldText = true
                txt_pf_nickname.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_pf_time.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_zan.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_zan.paint.isFakeBoldText = true
                iv_header_frame.setImageResource(R.mipmap.ic_frame2)
            }
            1 -> {
                itemRoot.setBackgroundResource(R.mipmap.num_bg3)
                txt_top_num.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_top_num.paint.isFakeBoldText = true
                txt_pf_nickname.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_pf_time.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_zan.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_zan.paint.isFakeBoldText = true
                iv_header_frame.setImageResource(R.mipmap.ic_frame2)
            }
            2 -> {
                itemRoot.setBackgroundResource(R.mipmap.num_bg2)
                txt_top_num.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_top_num.paint.isFakeBoldText = true
                txt_pf_nickname.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_pf_time.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_zan.setTextColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_zan.paint.isFakeBoldText = true
                iv_header_frame.setImageResource(R.mipmap.ic_frame2)
            }
            else -> {
                // This branch resets every property the top three branches change: background,
                // colours, fake bold and frame. A recycled view that last showed a top row
                // therefore returns to normal styling.
                itemRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.view_color_fff))
                txt_top_num.setTextColor(ContextCompat.getColor(context, R.color.view_color_333))
                txt_top_num.paint.isFakeBoldText = false
                txt_pf_nickname.setTextColor(ContextCompat.getColor(context, R.color.view_color_55))
                txt_pf_time.setTextColor(ContextCompat.getColor(context, R.color.view_color_9B))
                txt_zan.setTextColor(ContextCompat.getColor(context, R.color.view_color_333))
                txt_zan.paint.isFakeBoldText = false
                iv_header_frame.setImageResource(R.mipmap.ic_frame1)
            }
        }
    }
}
