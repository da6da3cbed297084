/*
 * Binds each ClimateStatistics into a card with a fixed header, the title in a bundled asset font,
 * a bold enlarged total, a Coil-loaded cover, and a nested list of item.item. That nested list is
 * shown through a fresh ClimateActionStatisticsSubAdapter on each bind.
 */
package com.galbenia.activity.adapter

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.spannable.addSpan
import com.galbenia.activity.R
import com.galbenia.activity.bean.ClimateStatistics
import com.galbenia.activity.ext.setup
import java.math.BigDecimal

class ClimateActionStatisticsAdapter :
    BaseQuickAdapter<ClimateStatistics, BaseViewHolder>(R.layout.item_climate_action_statistics) {
    override fun convert(holder: BaseViewHolder, item: ClimateStatistics) {
        holder.setText(
            R.id.you,
            context.getString(R.string.statics) + "（" + context.getString(R.string.praise) + "）"
        )
        // The typeface is read from assets on every bind; if the font file is missing under
        // assets/font, createFromAsset throws.
        holder.getView<TextView>(R.id.tv_name)
            .setTypeface(Typeface.createFromAsset(context.assets, "font/ZiZhiQuXiMaiTi-2.ttf"))
        holder.setText(R.id.tv_name, item.title)

        // stripTrailingZeros then toPlainString trims zeros without exponent form: 12.50 shows as
        // 12.5, and 100.0 shows as 100 rather than 1E+2. The number is bold at 22 dp.
        holder.setText(
            R.id.tv_total,
            context.getString(R.string.total_climate).addSpan(
                BigDecimal(item.totalValue).stripTrailingZeros().toPlainString(),
                arrayOf<CharacterStyle>(
                    StyleSpan(Typeface.BOLD),
                    AbsoluteSizeSpan(22, true)
                )
            ).addSpan(" " + context.getString(R.string.ci))
        )

        val imageView = holder.getView<ImageView>(R.id.imageView)
        val imgUrl = item.imgUrl
        // 1、获取一个ImageLoader对象
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        // 2、创建具体加载图片的Request对象
        val request = ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView)
        // A radius of 0f leaves the cover with square corners; the holder image covers loading,
        // failure and a null imgUrl.
        request.transformations(RoundedCornersTransformation(0f))
        request.placeholder(R.mipmap.picture_holder_180)
        request.error(R.mipmap.picture_holder_180)
        request.fallback(R.mipmap.picture_holder_180)

        // 3、 进行显示请求
        imageLoader.enqueue(request.build())

        // setup() runs on each bind, and a new adapter replaces any adapter left from a recycled
        // card.
        val rvActionStatisticsSub = holder.getView<RecyclerView>(R.id.rvActionStatisticsSub)
        val statisticsSubAdapter = ClimateActionStatisticsSubAdapter()
        rvActionStatisticsSub.setup()
        rvActionStatisticsSub.adapter = statisticsSubAdapter
        statisticsSubAdapter.setList(item.item)

    }
}
