/*
 * Loads a marker bitmap into the sticker layer of the image being edited. Once Glide delivers it,
 * the view's id is recorded under the current image's path in the activity's mStickerMap, the
 * bitmap is added to the ImageStickerView under that same id, and the watermark layout is hidden.
 */
package com.galbenia.activity.ui.common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.R
import com.lanravex.view.ImageStickerView

class EditImageActivityAddSolarMarkerViewOnResourceReadyClosure1x1x1x1(val activity: EditImageActivity, val view: View) :
    CustomTarget<Bitmap?>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap?>?
    ) {
        val currentItem = activity.mBinding.viewpagerImage.currentItem
        // A null imageList gives a null path here.
        val imagePath: String? = activity.imageList?.get(currentItem) as String?
        var stickIds = activity.mStickerMap.get(imagePath)
        if (stickIds == null) {
            stickIds = HashSet()
        }
        stickIds.add(view.id)
        // With a null path the id goes into a new set that is never stored in the map.
        if (imagePath != null) {
            activity.mStickerMap.put(imagePath, stickIds)
        }

        val imageStickerView =
            activity.mBinding.viewpagerImage.rootView.findViewById<ImageStickerView>(R.id.stickerView)
        imageStickerView.addBitImage(resource, view.id)
        activity.hideWaterMarkerLayout()

    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
