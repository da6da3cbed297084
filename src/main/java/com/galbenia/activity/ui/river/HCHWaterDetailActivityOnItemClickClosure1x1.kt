/*
 * On success it removes the deleted comment at the position captured when the request was made and
 * redraws the list, and on failure it toasts the message.
 */
package com.galbenia.activity.ui.river

import com.bm.pollutionmap.http.api.BaseApi
import com.hjq.toast.ToastUtils

/**
 * 删除评论请求回调
 */
class HCHWaterDetailActivityOnItemClickClosure1x1(
        private val activity: HCHWaterDetailActivity,
        private val position: Int
) : BaseApi.INetCallback<BaseApi.Response?> {
    override fun onFail(sign: String?, msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onSuccess(sign: String?, response: BaseApi.Response?) {
        activity.commentAdapter!!.list.removeAt(position)
        activity.commentAdapter!!.notifyDataSetChanged()
    }
}
