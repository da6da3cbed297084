/*
 * Picker callback that appends the picked media to a shared list and records its real path on the
 * activity. It refreshes the grid adapter and stores the list in activity.imgResult under the
 * bean's id.
 */
package com.galbenia.activity.ui.map.rubbish

import com.galbenia.activity.adapter.GridImageAdapter
import com.galbenia.activity.bean.ShopBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ReusableCupActivityAddPicsStyle3ViewDataClosure1x1(
    private val list: MutableList<LocalMedia>,
    private val activity: ReusableCupActivity,
    private val adapter: GridImageAdapter,
    private val bean: ShopBean
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Null or empty results change nothing.
        if (result.isNullOrEmpty()) return
        for (media in result) {
            list.add(media)
            // With several picks, imgPath ends up holding the last item's real path.
            activity.imgPath = media.realPath
            adapter.setList(list)
            adapter.notifyDataSetChanged()
            // The entry for this bean's id is replaced with the same list on each pass.
            activity.imgResult[bean.id] = list
        }
    }

    override fun onCancel() {

    }

}
