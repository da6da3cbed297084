/*
 * Callback for a request tied to one comment row. On success it drops the row at the captured
 * position and redraws the list, and on failure it toasts the message.
 */
package com.galbenia.activity.ui.river

import android.view.View
import com.bm.pollutionmap.http.api.BaseApi
import com.hjq.toast.ToastUtils

class HCHReportDetailActivityOnItemClickClosure1x2(
        private val activity: HCH_ReportDetailActivity,
        private val position: Int
) : BaseApi.INetCallback<BaseApi.Response> {
    override fun onFail(sign: String, msg: String) {
        ToastUtils.show(msg)
    }

    override fun onSuccess(sign: String, response: BaseApi.Response) {
        activity.commentAdapter!!.list.removeAt(position)
        activity.commentAdapter!!.notifyDataSetChanged()
        // The header text shows only when no comments remain.
        activity.headerBinding.titleText.visibility =
                if (activity.commentAdapter!!.list.isNotEmpty()) View.GONE else View.VISIBLE

    }
}
