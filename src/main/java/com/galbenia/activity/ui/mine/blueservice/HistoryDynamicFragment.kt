/*
 * Shows a paged list of history news items for one brand, whose id is read from the fragment's
 * arguments. initViews loads the first page without a refresh layout. Callers that pass a
 * RefreshLayout to loadData get its load-more state finished when the response arrives. Each
 * successful response is appended to the adapter and advances pageIndex. A failure shows the
 * message in a toast and marks the load-more as failed without changing the page.
 */
package com.galbenia.activity.ui.mine.blueservice

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bm.pollutionmap.bean.BrandDynamicBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.green.GetBrandHistoryNewsV1Api
import com.drake.serialize.intent.bundle
import com.galbenia.activity.adapter.HistoryDynamicAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.databinding.LayoutHistoryDynamicBinding
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout

class HistoryDynamicFragment : BaseFragment<LayoutHistoryDynamicBinding>() {
    /**
     * Starts at page 1, like the page counter in GreenSelectNewActivity, and is advanced after each
     * successful load, so the next call requests the following page.
     */
    private var pageIndex=1
    /**
     * Read through the bundle delegate from the fragment's arguments, with the given default used
     * when the argument is missing.
     */
    private var brandId: String by bundle("")
    private val mHistoryDynamicAdapter by lazy {
        HistoryDynamicAdapter()
    }
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean)=LayoutHistoryDynamicBinding.inflate(inflater,container,attachToRoot)

    override fun initViews() {
        super.initViews()
        initRecycleView()
        // Passing null means this first request finishes no refresh or load-more state.
        loadData(null)
    }

    private fun initRecycleView(){
        mBinding.list.layoutManager = LinearLayoutManager(mContext)
        mBinding.list.adapter=mHistoryDynamicAdapter
    }

    /**
     * The RefreshLayout argument is the one whose load-more is finished on success or failure.
     * With null, only the list and pageIndex are updated.
     */
    fun loadData(refreshLayout: RefreshLayout?){
        val getBrandHistoryNewsV1Api = GetBrandHistoryNewsV1Api(brandId, pageIndex)
        getBrandHistoryNewsV1Api.setCallback(object : BaseApi.INetCallback<List<BrandDynamicBean>> {
            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
                // pageIndex is not changed here, so the next call asks for the same page again.
                refreshLayout?.finishLoadMore(false)
            }

            override fun onSuccess(sign: String?, brandDynamicBeans: List<BrandDynamicBean>) {
                refreshLayout?.run {
                    // For example, 4 items ends load-more with no more data, while 5 or more
                    // leaves it open for another page.
                    if (brandDynamicBeans.size < 5) {
                        finishLoadMoreWithNoMoreData()
                    } else {
                        finishLoadMore()
                    }
                }
                mHistoryDynamicAdapter.addData(brandDynamicBeans)
                // Advanced only after a success, so page numbers are never skipped when a request
                // fails.
                pageIndex++
            }

        })
        getBrandHistoryNewsV1Api.call()
    }

}
