/*
 * Picture-picker callback that appends the chosen media to a shared list. It pushes the list to
 * the grid adapter and stores it in activity.imgResult keyed by the bean's id.
 */
package com.galbenia.activity.ui.map.rubbish

import com.galbenia.activity.adapter.GridImageAdapter
import com.galbenia.activity.bean.ShopBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ReusableCupActivityAddPicsViewDataClosure2x1(
    private val list: MutableList<LocalMedia>,
    private val adapter: GridImageAdapter,
    private val activity: ReusableCupActivity,
    private val bean: ShopBean
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null or empty result is ignored.
        if (result.isNullOrEmpty()) return
        for (media in result) {
            list.add(media)
            // The refresh runs inside the loop, once per added item.
            adapter.setList(list)
            adapter.notifyDataSetChanged()
            activity.imgResult[bean.id] = list
        }
    }

    /**
     * Cancelling keeps the current list and the displayed grid.
     */
    override fun onCancel() {

    }

}
