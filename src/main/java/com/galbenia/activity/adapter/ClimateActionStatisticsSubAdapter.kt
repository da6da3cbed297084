/*
 * Binds each ClimateSub row inside a statistics card: a Coil-loaded cover with holder images, the
 * name, a completion count shown in bold between two strings, the totalXishu text, and a divider
 * that is hidden on the last row only.
 */
package com.galbenia.activity.adapter

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.spannable.addSpan
import com.galbenia.activity.R
import com.galbenia.activity.bean.ClimateSub

class ClimateActionStatisticsSubAdapter :
    BaseQuickAdapter<ClimateSub, BaseViewHolder>(R.layout.item_climate_action_statistics_sub) {
    override fun convert(holder: BaseViewHolder, item: ClimateSub) {

        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        val imgUrl = item.imgCover
        // 1、获取一个ImageLoader对象
        val imageLoader: ImageLoader = Coil.imageLoader(ivCover.context)
        // 2、创建具体加载图片的Request对象
        val request = ImageRequest.Builder(ivCover.context).data(imgUrl).target(ivCover)
        request.transformations(RoundedCornersTransformation(0f))
        request.placeholder(R.mipmap.picture_holder_180)
        request.error(R.mipmap.picture_holder_180)
        request.fallback(R.mipmap.picture_holder_180)

        // 3、 进行显示请求
        imageLoader.enqueue(request.build())

        holder.setText(R.id.tvName,item.name)

        // The count is padded with spaces so the bold number stands apart. For example, a count of
        // 3 gives total_completion, then " 3 ", then print.
        holder.setText(R.id.tvText,
            context.getString(R.string.total_completion).addSpan(" ${item.count} ", StyleSpan(Typeface.BOLD))
                .addSpan(context.getString(R.string.print))
        )

        holder.setText(R.id.tvCarbon,item.totalXishu)

        // Both branches set visibility because a recycled holder keeps the value from its last
        // bind; only position data.size - 1 hides the divider.
        if (holder.bindingAdapterPosition == data.size - 1) {
            holder.getView<View>(R.id.vLine).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.vLine).visibility = View.VISIBLE
        }
    }
}
