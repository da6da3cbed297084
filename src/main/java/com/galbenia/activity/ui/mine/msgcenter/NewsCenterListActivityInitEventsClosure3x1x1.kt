/*
 * Handles a ShareBean result for the message center: a non-null bean opens
 * ShareDetailsCalendarActivity with its uid, and success or failure both close the activity's
 * progress indicator.
 */
package com.galbenia.activity.ui.mine.msgcenter

import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.api.BaseApi
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity

class NewsCenterListActivityInitEventsClosure3x1x1(private val activity: NewsCenterListActivity) : BaseApi.INetCallback<ShareBean?> {

    override fun onSuccess(sign: String, result: ShareBean?) {
        result?.let {
            ShareDetailsCalendarActivity.start(
                activity.mContext,
                it.uid,
                null,
                it
            )
        }
        activity.cancelProgress()
    }

    /**
     * On failure nothing is shown, and the error text is ignored.
     */
    override fun onFail(sign: String, s: String?) {
        activity.cancelProgress()
    }
}
