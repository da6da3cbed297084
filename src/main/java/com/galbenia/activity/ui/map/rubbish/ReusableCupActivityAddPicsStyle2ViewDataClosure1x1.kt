/*
 * Picture-picker callback that adds the picked media to a shared list. It refreshes the grid
 * adapter and records the list in activity.imgResult under the bean's id.
 */
package com.galbenia.activity.ui.map.rubbish

import com.galbenia.activity.adapter.GridImageAdapter
import com.galbenia.activity.bean.ShopBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ReusableCupActivityAddPicsStyle2ViewDataClosure1x1(
    private val list: MutableList<LocalMedia>,
    private val adapter: GridImageAdapter,
    private val activity: ReusableCupActivity,
    private val bean: ShopBean
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null or empty pick leaves the list, the adapter and the map unchanged.
        if (result.isNullOrEmpty()) return
        for (media in result) {
            list.add(media)
            // The adapter is reset and refreshed once per picked item; the state after the loop is
            // the same as after one refresh.
            adapter.setList(list)
            adapter.notifyDataSetChanged()
            activity.imgResult[bean.id] = list
        }
    }

    /**
     * Cancelling the picker leaves everything as it was.
     */
    override fun onCancel() {

    }

}
