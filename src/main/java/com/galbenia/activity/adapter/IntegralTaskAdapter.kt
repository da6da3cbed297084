/*
 * Binds each score task to its row through the quick adapter's convert callback. It registers the
 * action button as a child click, so the screen's child-click listener gets taps on it. The
 * button's text, background, text colour and enabled state all follow one flag: whether isComplete
 * parses to 0.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.bm.pollutionmap.bean.InteralGetBean
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Daily score tasks: icon, name, reward, progress ("done/total" when more than one) and a "go"
 * button (child click) while the task is not complete.
 */
class IntegralTaskAdapter : BaseQuickAdapter<InteralGetBean.Interal, BaseViewHolder>(R.layout.inreral_get_item) {
    init {
        addChildClickViewIds(R.id.publish_shaishai_complete)
    }

    override fun convert(holder: BaseViewHolder, item: InteralGetBean.Interal) {
        ImageLoadManager.getInstance().displaySmallImage(context, item.img, holder.getView(R.id.publish_shaishai_img))
        // The progress text is hidden only when task_num is exactly "1"; with task_num "3" and
        // task_complete_num "2" it reads "2/3".
        holder.setText(R.id.publish_shaishai_name, item.smallItem)
            .setText(R.id.publish_shaishai_integral, "+${item.score}${context.getString(R.string.integral)}")
            .setGone(R.id.publish_shaishai_task, TextUtils.equals("1", item.task_num))
            .setText(R.id.publish_shaishai_task, "${item.task_complete_num}/${item.task_num}")
            .setGone(R.id.id_line, holder.bindingAdapterPosition == itemCount - 1)
        // A null or non-numeric isComplete gives null rather than 0, so such a task shows as
        // completed and its button is disabled.
        val todo = item.isComplete?.toIntOrNull() == 0
        holder.setText(R.id.publish_shaishai_complete, if (todo) R.string.go_complete else R.string.completed)
        holder.setBackgroundResource(R.id.publish_shaishai_complete,
                if (todo) R.drawable.bg_hch_focus_circle_btn else R.drawable.interal_get_completed_shape)
            .setTextColor(R.id.publish_shaishai_complete,
                ContextCompat.getColor(context, if (todo) R.color.color_white else R.color.text_color_light))
        holder.getView<android.view.View>(R.id.publish_shaishai_complete).isEnabled = todo
    }
}
