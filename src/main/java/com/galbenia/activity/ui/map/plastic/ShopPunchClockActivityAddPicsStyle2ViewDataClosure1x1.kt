/*
 * Receives images picked in the picture selector and appends them to one shop item's media list,
 * refreshing that item's image grid and storing the list in the activity's imgResult under the
 * item's id.
 */
package com.galbenia.activity.ui.map.plastic

import com.galbenia.activity.adapter.GridImageAdapter
import com.galbenia.activity.bean.ShopBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

class ShopPunchClockActivityAddPicsStyle2ViewDataClosure1x1(
    private val mediaList: MutableList<LocalMedia>,
    private val adapter: GridImageAdapter,
    private val act: ShopPunchClockActivity,
    private val model: ShopBean
) :
    OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.run {
            if (!isEmpty()) {
                // Earlier picks stay in the list; a null or empty result, or a cancel, leaves it
                // unchanged.
                for (item in result) {
                    mediaList.add(item)
                    adapter.setList(mediaList)
                    adapter.notifyDataSetChanged()
                    act.imgResult[model.id] = mediaList
                }
            }
        }
    }

    override fun onCancel() {

    }
}
