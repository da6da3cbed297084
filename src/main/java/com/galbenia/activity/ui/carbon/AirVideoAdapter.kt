/*
 * Binds each AirVideoBean to an item_air_video row: Coil loads the cover URL asynchronously into
 * the row's image, and the title is passed through Tools.formatText before being set.
 */
package com.galbenia.activity.ui.carbon

import coil.Coil
import coil.transform.RoundedCornersTransformation
import com.bm.pollutionmap.util.Tools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.AirVideoBean
import android.widget.ImageView
import coil.request.ImageRequest

class AirVideoAdapter : BaseQuickAdapter<AirVideoBean, BaseViewHolder>(R.layout.item_air_video) {
    override fun convert(holder: BaseViewHolder, item: AirVideoBean) {
        val coverImage = holder.getView<ImageView>(R.id.imageView)
        val url = item.coverUrl
        val imageLoader = Coil.imageLoader(coverImage.context)
        // One placeholder drawable covers loading, load failure and a null URL, and the corners
        // are rounded by 10 pixels.
        val request = ImageRequest.Builder(coverImage.context)
                .data(url)
                .target(coverImage)
                .apply {
                    placeholder(R.drawable.place_holder_image_video_detail)
                    error(R.drawable.place_holder_image_video_detail)
                    fallback(R.drawable.place_holder_image_video_detail)
                    transformations(RoundedCornersTransformation(10f))
                }
                .build()
        // enqueue returns at once; the image arrives on the target view later.
        imageLoader.enqueue(request)

        holder.setText(R.id.titleText, Tools.formatText(item.title))
    }
}
