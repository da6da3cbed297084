/*
 * Result listener for the image picker. It appends the picked LocalMedia items to the shared list,
 * gives that list to the grid adapter, refreshes the grid, and records the list in the activity's
 * imgResult under the shop's id. Cancelling does nothing.
 */
package com.galbenia.activity.ui.map.plastic

import com.galbenia.activity.adapter.GridImageAdapter
import com.galbenia.activity.bean.ShopBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class InformationProvidedActivityAddPicsViewDataClosure1x1(
        private val mLocalMediaList: MutableList<LocalMedia>,
        private val gridImageAdapter: GridImageAdapter,
        private val activity: InformationProvidedActivity,
        private val shopBean: ShopBean
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // A null or empty result leaves the list, the adapter and imgResult unchanged.
            if (!result.isNullOrEmpty()) {
                for (media in result) {
                    mLocalMediaList.add(media)
                    // Runs once for each picked item, so picking three images refreshes the
                    // adapter and rewrites imgResult three times.
                    gridImageAdapter.list = mLocalMediaList
                    gridImageAdapter.notifyDataSetChanged()
                    activity.imgResult[shopBean.id] = mLocalMediaList
                }
            }
        }

        override fun onCancel() {}

    }
