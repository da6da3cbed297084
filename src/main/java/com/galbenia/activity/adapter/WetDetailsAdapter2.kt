/*
 * Binds each species' picture and name, and wires a tap on the picture to open PhotoViewActivity
 * with that single image.
 */
package com.galbenia.activity.adapter

import android.content.Intent
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.SpeciesInfo
import com.galbenia.activity.ui.common.PhotoViewActivity
import java.io.Serializable

/**
 * Species of a protected area: picture and name; tapping the picture opens it full screen.
 */
class WetDetailsAdapter2 : BaseQuickAdapter<SpeciesInfo, BaseViewHolder>(R.layout.ipe_wetland_details_item_layout) {
    override fun convert(holder: BaseViewHolder, item: SpeciesInfo) {
        // The last argument is the corner setting passed to the image loader.
        ImageLoadManager.getInstance().displayImage(context, item.speciesUrl, holder.getView(R.id.img_anim), 5)
        holder.setText(R.id.tv_anim_name, item.speciesName)
        // The listener is replaced on every bind, so a recycled row always opens its current
        // species.
        holder.getView<android.view.View>(R.id.img_anim).setOnClickListener {
            // Passes a one-element list and position 0, so the viewer shows only this picture.
            context.startActivity(Intent(context, PhotoViewActivity::class.java)
                .putExtra("EXTRA_SHARE_IMAGES", arrayListOf(item.speciesUrl) as Serializable)
                .putExtra("EXTRA_POSITION", 0))
        }
    }
}
