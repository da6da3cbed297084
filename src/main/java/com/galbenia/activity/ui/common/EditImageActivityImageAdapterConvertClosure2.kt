/*
 * Acts as the Glide target for an image row in the edit screen's adapter. The loaded bitmap is
 * shown in the row's ImageView. Only the row at adapter position 0 shows the CropImageView2, with
 * its crop frame fitted to where the bitmap is drawn, and every other row hides it.
 */
package com.galbenia.activity.ui.common

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bm.pollutionmap.view.CropImageView2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EditImageActivityImageAdapterConvertClosure2(
    val imageView: ImageView,
    val holder: BaseViewHolder,
    val crop: CropImageView2
) :
    CustomTarget<Bitmap?>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap?>?
    ) {
        imageView.setImageBitmap(resource)
        // This is NO_POSITION (-1) if the holder is no longer bound, which falls to the hidden
        // branch.
        val position: Int = holder.bindingAdapterPosition
        if (position == 0) {
            crop.visibility = View.VISIBLE
            // Map the drawable's bounds into view coordinates for the crop frame
            val drawable: Drawable = imageView.drawable
            val bounds = RectF()
            bounds.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            // For example, a 1000x500 bitmap under a matrix that scales by 0.5 and shifts 125 down
            // maps to (0,125,500,375).
            imageView.imageMatrix.mapRect(bounds)

            crop.setCropRect(bounds)
            crop.setOnMoveFinishListener(object : CropImageView2.OnMoveFinishListener {
                override fun onMoveStart() {
                }

                override fun onMoveFinish(rect: RectF?) {
                }

            })


        } else {
            crop.visibility = View.GONE
        }


    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
