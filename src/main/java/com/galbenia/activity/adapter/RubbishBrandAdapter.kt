/*
 * Shows brand logos and outlines the one at currentIndex with a distinct stroke colour; every
 * other row gets the other stroke colour. currentIndex starts at -1, so no row is highlighted.
 * Changing it only takes effect once the caller triggers a rebind.
 */
package com.galbenia.activity.adapter

import android.graphics.Color

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.BrandBean
import com.hjq.shape.view.ShapeImageView

class RubbishBrandAdapter :
    BaseQuickAdapter<BrandBean, BaseViewHolder>(R.layout.ipe_rubbish_brand_item_layout) {
    var currentIndex = -1

    override fun convert(holder: BaseViewHolder, item: BrandBean) {
        val imgIcon = holder.getView<ShapeImageView>(R.id.img_icon)
        imgIcon.load(item.logoUrl)
        // Both branches set the same stroke size and fill, so recycled views always lose an old
        // highlight.
        if (currentIndex == holder.bindingAdapterPosition) {
            imgIcon.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#308CFC"))
                .setStrokeSize(3)
                .setSolidColor(Color.parseColor("#fff2f2f2"))
                .intoBackground()
        } else {
            imgIcon.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#FFFFFF"))
                .setStrokeSize(3)
                .setSolidColor(Color.parseColor("#fff2f2f2"))
                .intoBackground()
        }
    }
}
