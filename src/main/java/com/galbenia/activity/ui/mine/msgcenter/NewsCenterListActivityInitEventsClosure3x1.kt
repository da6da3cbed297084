/*
 * A suspend function object that the message list runs for a tapped row. It reads the
 * MessageListBean at the given position, and only for message type "1" it shows progress and
 * starts GetShareContentApi for the message's external id, handing the reply to
 * NewsCenterListActivityInitEventsClosure3x1x1.
 */
package com.galbenia.activity.ui.mine.msgcenter

import com.bm.pollutionmap.bean.MessageListBean
import com.bm.pollutionmap.http.api.share.GetShareContentApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * "Details" of a message row: a share message (type "1") loads the share and opens its calendar
 * page; other types have nothing to open from this list.
 */
class NewsCenterListActivityInitEventsClosure3x1(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val activity: NewsCenterListActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The adapter is typed with wildcards, so the item has to be cast; any other item type
        // throws ClassCastException.
        val bean = adapter.getItem(position) as MessageListBean
        if (bean.msgType != "1") return
        activity.showProgress()
        GetShareContentApi(bean.externalId, 0.0, 0.0, PreferenceUtil.getUserId(activity), "", "").apply {
            setCallback(NewsCenterListActivityInitEventsClosure3x1x1(activity))
        }.execute()
    }
}
