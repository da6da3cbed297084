package com.galbenia.activity.ui.mine.shop

import com.bm.pollutionmap.bean.PrizeBean
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils

/**
 * Callback for one prize-list request; the user it was asked for ("0": everyone) decides whether the result goes
 * to the winners marquee or the paged prize list.
 */
class UserScoreActivityGetPrizeListClosure(
    private val page: String,
    private val activity: UserScoreActivity
) : BaseV2Api.INetCallback<List<PrizeBean>> {
    override fun onFail(sign: String?, msg: String?) {
        // A failed page of the prize list ends the load-more, so it can be asked for again, and
        // tells the user why; the winners marquee stays as it is.
        if (page == "0") return
        if (activity.pageIndex > 1) activity.pageIndex--
        activity.mRefreshLayout?.finishLoadMore(false)
        msg?.let { ToastUtils.show(it) }
    }

    override fun onSuccess(sign: String?, data: List<PrizeBean>) {
        // User "0" (everyone) feeds the scrolling winners list, a user's own prizes fill the prize list
        if (page == "0") {
            val list: MutableList<String> = ArrayList()
            for (bean in data) {
                val str: String = activity.getString(R.string.ipe_k6_305)
                // The format string takes the winner's name first, then the prize name.
                list.add(String.format(str, bean.userName, bean.prizeName))
            }
            activity.mBinding.scrollText.setTextContent(list)
        } else {
            if (!data.isEmpty()) {
                // A page shorter than 50 items is taken as the last one, so load-more is turned
                // off; a full page of 50 leaves it on.
                if (data.size < 50) {
                    activity.mRefreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    activity.mRefreshLayout?.finishLoadMore()
                }
                // Page 1 replaces the list so a refresh drops old rows; later pages append.
                if (activity.pageIndex == 1) {
                    activity.mPrizeAdapter.setList(data)
                } else {
                    activity.mPrizeAdapter.addData(data)
                }
            } else {
                // An empty page shows the empty view and ends load-more, as there is no more data.
                activity.mRefreshLayout?.finishLoadMoreWithNoMoreData()
                activity.mPrizeAdapter.setEmptyView(activity.emptyView())
            }
        }
    }
}
