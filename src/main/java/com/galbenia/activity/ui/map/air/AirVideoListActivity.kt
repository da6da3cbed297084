/*
 * Lists air videos page by page. Refresh reloads page 1 and replaces the list, load-more asks for
 * the next page and appends it, and a failed request steps the page back. Tapping a row asks the
 * system for any app that plays the video's address.
 */
package com.galbenia.activity.ui.map.air

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.AirVideoBean
import com.galbenia.activity.databinding.IpeAirVideoListLayoutBinding
import com.galbenia.activity.http.ApiAirUtils
import com.galbenia.activity.ui.carbon.AirVideoAdapter

/**
 * The air trend videos, 20 a page; a row plays its video in the system player.
 */
class AirVideoListActivity : BaseActivity<IpeAirVideoListLayoutBinding>() {

    private val adapter = AirVideoAdapter()
    /**
     * One-based page number of the last request.
     */
    private var pageIndex = 1

    override fun getViewBinding(): IpeAirVideoListLayoutBinding = IpeAirVideoListLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.titleBar.setTitleMainText(R.string.map_video_attr)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request, and onFail takes it back.
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(adapter.getItem(position).url), "video/*"))
        }
    }

    override fun loadData() {
        ApiAirUtils.AirShiPinList(0, "", "", pageIndex, object : BaseV2Api.INetCallback<List<AirVideoBean>> {
            override fun onSuccess(sign: String?, data: List<AirVideoBean>?) {
                val list = data.orEmpty()
                if (pageIndex == 1) adapter.setList(list) else adapter.addData(list)
                // The empty text depends on the whole list, not just this page.
                mBinding.emptyText.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                mBinding.refreshLayout.finishRefresh()
                // A page shorter than 20 means there is no more. Example: 7 items stops load-more,
                // while exactly 20 allows one more request, which may come back empty.
                if (list.size < 20) mBinding.refreshLayout.finishLoadMoreWithNoMoreData() else mBinding.refreshLayout.finishLoadMore()
            }

            override fun onFail(sign: String?, msg: String?) {
                // Never goes below 1, so a failed refresh leaves it at 1 and a failed page 3 is
                // retried as page 3.
                if (pageIndex > 1) pageIndex--
                mBinding.refreshLayout.finishRefresh(false)
                // Both indicators end with failure, whichever one started the request.
                mBinding.refreshLayout.finishLoadMore(false)
            }
        })
    }
}
