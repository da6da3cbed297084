/*
 * Binds an ActivityEntity as a card with a status badge, a title, a decoded description, a cover
 * image and a stop-time line.
 */
package com.galbenia.activity.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bm.pollutionmap.bean.ActivityEntity
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

class ThreeHourActivityAdapter : BaseQuickAdapter<ActivityEntity, BaseViewHolder>(R.layout.item_three_hour_activity) {
    override fun convert(holder: BaseViewHolder, item: ActivityEntity) {
        val iv_status = holder.getView<TextView>(R.id.iv_status)
        val newsIcon = holder.getView<ImageView>(R.id.news_icon)
        // True gives a blue badge with the in-progress text; false gives a red badge with the
        // finished text. Both background and text are set in each branch, so a reused row is fully
        // updated.
        if (item.isActivityStatus) {
            iv_status.setBackgroundResource(R.drawable.icon_activity_status_blue)
            iv_status.setText(R.string.text_activity_status)
        } else {
            iv_status.setBackgroundResource(R.drawable.icon_activity_status_red)
            iv_status.setText(R.string.text_activity_status_finish)
        }
        holder.setText(R.id.tv_title, item.title)
        // The description is passed through Tools.base64ToString before display, not shown raw.
        holder.setText(R.id.tv_description, Tools.base64ToString(item.description))
        // The cover goes through displayImage rather than the displayHeadImage call used for
        // avatars in the other adapters.
        ImageLoadManager.getInstance().displayImage(context, item.newCoverUrl, newsIcon)
        // The text_three_time resource is a format string with one placeholder, which receives the
        // formatted stop time.
        val str = context.resources.getString(R.string.text_three_time)
        // Only stopTime is shown, formatted by DateUtils.formatDate into the time string.
        val format = String.format(str, DateUtils.formatDate(item.stopTime))
        holder.setText(R.id.tvActivityTime, format)
    }

}
