/*
 * Binds one ranking row from a GarbagePaiHangBeanItem into the lv_ranking layout. The caller sets
 * the adapter-wide type field before binding. A type of "0" shows the item's location line; any
 * other type hides it and pads the name down instead. The item's sort string then picks the row
 * style: "1", "2" and "3" get an image background and white text, and every other value gets a
 * white background with dark red text. The top marker is chosen by list position rather than by
 * sort, so marker and style agree only when the list is in rank order.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bm.pollutionmap.bean.GarbagePaiHangBean
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * 快拍快照榜
 */
class SnapshotRankingAdapter :
    BaseQuickAdapter<GarbagePaiHangBean.GarbagePaiHangBeanItem, BaseViewHolder>(R.layout.lv_ranking) {
    /**
     * Reassigned on every convert call, so it refers to the rank view of the row being bound only
     * while convert runs.
     */
    private var rankView: TextView? = null
    /**
     * Compared as a string with "0": exactly "0" shows the location line, while null or any other
     * value hides it.
     */
    var type: String? = null
    override fun convert(
        holder: BaseViewHolder,
        item: GarbagePaiHangBean.GarbagePaiHangBeanItem
    ) {
        val ranking = holder.getView<RelativeLayout>(R.id.ranking)
        val tv_id = holder.getView<TextView>(R.id.tv_id)
        val tv_garbage = holder.getView<TextView>(R.id.tv_garbage)
        val tv_clean_user_count = holder.getView<TextView>(R.id.tv_clean_user_count)
        val iv_medal = holder.getView<ImageView>(R.id.iv_medal)
        val iv_avatar = holder.getView<ImageView>(R.id.iv_avatar)
        val iv_ranking_top = holder.getView<ImageView>(R.id.iv_ranking_top)
        val tv_location = holder.getView<TextView>(R.id.tv_location)
        rankView = holder.getView<TextView>(R.id.rank)
        // A trailing space is added after the rank number; the same sort string also selects the
        // style in the when block below.
        tv_id.text = item.sort + " "
        // Bolds through the paint's fake-bold flag rather than by swapping in a bold typeface.
        tv_id.paint.isFakeBoldText = true
        tv_garbage.text = item.name
        if (TextUtils.equals("0", type)) {
            tv_garbage.setPadding(0, 0, 0, 0)
            tv_location.visibility = View.VISIBLE
            tv_location.text = item.location
        } else {
            // Without the location line, the name is pushed down by the dp16 dimension, converted
            // to whole pixels; the "0" branch sets the padding back to zero when rows are rebound
            // after type changes.
            tv_garbage.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.dp16), 0, 0)
            tv_location.visibility = View.GONE
        }
        // An empty or null num leaves the count view's text as it was.
        if (!TextUtils.isEmpty(item.num)) {
            tv_clean_user_count.text = item.num + " "
        }
        // Layout positions 0, 1 and 2 show the marker; position 3 and beyond hide it.
        if (holder.layoutPosition < 3) {
            iv_ranking_top.visibility = View.VISIBLE
        } else {
            iv_ranking_top.visibility = View.GONE
        }
        ImageLoadManager.getInstance().displayHeadImage(context, item.imgUrl, iv_avatar)
        // Every branch sets the background, all five text colors and the medal, so a reused row
        // that held a top-three style is fully restyled when it is bound to a lower rank.
        when (item.sort) {
            "1" -> {
                ranking.setBackgroundResource(R.mipmap.rank_no1)
                tv_id.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_garbage.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_location.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_clean_user_count.setTextColor(ContextCompat.getColor(context, R.color.white))
                rankView!!.setTextColor(ContextCompat.getColor(context, R.color.white))
                iv_medal.setImageResource(R.mipmap.icon_ranking_medal_1)
            }
            "2" -> {
                ranking.setBackgroundResource(R.mipmap.rank_no2)
                tv_id.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_garbage.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_location.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_clean_user_count.setTextColor(ContextCompat.getColor(context, R.color.white))
                rankView!!.setTextColor(ContextCompat.getColor(context, R.color.white))
                iv_medal.setImageResource(R.mipmap.icon_ranking_medal_1)
            }
            "3" -> {
                ranking.setBackgroundResource(R.mipmap.rank_no3)
                tv_id.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_garbage.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_location.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_clean_user_count.setTextColor(ContextCompat.getColor(context, R.color.white))
                rankView!!.setTextColor(ContextCompat.getColor(context, R.color.white))
                iv_medal.setImageResource(R.mipmap.icon_ranking_medal_1)
            }
            else -> {
                // A plain color replaces any mipmap background left on a reused row.
                ranking.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                tv_id.setTextColor(ContextCompat.getColor(context, R.color.dark_red_02))
                tv_garbage.setTextColor(ContextCompat.getColor(context, R.color.dark_red_02))
                tv_location.setTextColor(ContextCompat.getColor(context, R.color.dark_red_01))
                tv_clean_user_count.setTextColor(ContextCompat.getColor(context, R.color.dark_red_03))
                rankView!!.setTextColor(ContextCompat.getColor(context, R.color.dark_red_03))
                iv_medal.setImageResource(R.mipmap.icon_ranking_medal)
            }
        }
    }
}
