/*
 * Handles the picker result by adding each picked item's original path to the image list it was
 * given. It then opens the image editor with that list.
 */
package com.galbenia.activity.ui.home.ui

import android.content.Intent
import com.galbenia.activity.base.App
import com.galbenia.activity.ui.common.EditImageActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class HomeFragmentOnOpenSpeciesCameraClosure internal constructor(
    private val imgUrl: ArrayList<String>,
    private val fragment: HomeFragment,
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(data: ArrayList<LocalMedia>?) {
        // A null or empty result returns early, so the editor opens only when at least one item
        // was picked.
        data ?: return
        if (data.isEmpty()) return
        for (media in data) {
            // Adds to the list passed in by the fragment, so earlier paths in that list are sent
            // along too.
            imgUrl.add(media.originalPath)
        }
        val intent = Intent(App.instance, EditImageActivity::class.java).apply {
            putStringArrayListExtra("imageList", imgUrl)
        }
        fragment.startActivity(intent)
    }

    override fun onCancel() {}
}
