/*
 * Binds each ClimateRecordItem into a list row: a circle-cropped image from imgUrl, a state icon
 * chosen from item.state, the name, a styled description with a carbon icon and emission value,
 * and the record time. Both images are queued on Coil's loader with the view as target, so they
 * appear after convert returns.
 */
package com.galbenia.activity.adapter

import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.Tools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.spannable.addSpan
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.bean.ClimateRecordItem
import com.galbenia.activity.widget.powerspinner.internals.dp2Px

class ClimateActionRecordAdapter :
    BaseQuickAdapter<ClimateRecordItem, BaseViewHolder>(R.layout.item_climate_action_record) {

    override fun convert(holder: BaseViewHolder, item: ClimateRecordItem) {
        val imageView = holder.getView<ImageView>(R.id.ivHead)
        val imgUrl = item.imgUrl
        // 1、获取一个ImageLoader对象
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        // 2、创建具体加载图片的Request对象
        val request = ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView)
        // One default image is used while loading, on error and when imgUrl is null, so a reused
        // row does not keep showing the previous row's image during the load.
        request.placeholder(R.mipmap.ic_goods_default)
        request.error(R.mipmap.ic_goods_default)
        request.fallback(R.mipmap.ic_goods_default)
        request.transformations(CircleCropTransformation())
        // 3、 进行显示请求
        imageLoader.enqueue(request.build())

        // Only 0 and 1 have their own icons; any other value, such as 5 or -1, falls to the state2
        // icon.
        val state = when (item.state) {
            0 -> R.mipmap.icon_climate_action_record_state0
            1 -> R.mipmap.icon_climate_action_record_state1
            else -> R.mipmap.icon_climate_action_record_state2
        }

        val imageView1 = holder.getView<ImageView>(R.id.ivState)
        Coil.imageLoader(imageView1.context).enqueue(
            ImageRequest.Builder(imageView1.context).data(state)
                .target(imageView1).build()
        )

        holder.setText(R.id.tv_name, item.name)


        // Built as one spannable: des plus a space, a line break only in English, the literal
        // "image" drawn as a 20x11 dp carbon icon, then value formatted into
        // emission_count_climate in bold #32A85F.
        holder.setText(
            R.id.tvText,
            (Tools.formatText(item.des) + " ").addSpan(if (App.instance.isEnglishLanguage()) "\n" else "").addSpan(
                "image",
                CenterImageSpan(
                    context,
                    R.mipmap.icon_carbon_emission
                ).setDrawableSize(
                    context.dp2Px(
                        (20)
                    ),
                    context.dp2Px(11)
                )
            ).addSpan(
                " " + context.getString(R.string.emission_count_climate).format(item.value),
                arrayOf<CharacterStyle>(
                    ColorSpan("#32A85F"),
                    StyleSpan(Typeface.BOLD)
                )
            )
        )

        // record_time_climate is a format pattern that takes the time DateUtils.formatTime builds
        // from item.time.
        holder.setText(
            R.id.tv_time,
            context.getString(R.string.record_time_climate).format(DateUtils.formatTime(item.time))
        )


    }


}
