/*
 * Shows one list of carbon-talk news as a two-column grid that loads page by page. The header
 * title and count, and the tab, type and news ids sent with each request, all come from Intent
 * extras. loadData asks ApiCarbonUtils.Carbon_NewsList for pageIndex. The callback replaces the
 * list on page 1 and appends on later pages. Tapping an item opens its link in BrowserActivity,
 * and initViews has to run before initEvents so the adapter exists when the click listener is
 * attached.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.drake.serialize.delegate.lazyField
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarbonTalkSingleAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarbonNews
import com.galbenia.activity.browser.BrowserActivity
import com.galbenia.activity.databinding.IpeCarbonTalkSingleLayoutBinding
import com.galbenia.activity.http.ApiCarbonUtils
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration

class CarbonTalkSingleActivity : BaseActivity<IpeCarbonTalkSingleLayoutBinding>() {

    /**
     * Created in initRecyclerView and null until then, so any call made through ?. before that
     * point is skipped.
     */
    private var mAdapter: CarbonTalkSingleAdapter? = null

    // Intent extras, read under the property name
    private var typeId: Int by lazyField(TypeIdBundle(null, null))

    /**
     * The Bundle readers are built with no default, so a missing extra, or one of the wrong type,
     * makes the first read throw NullPointerException.
     */
    private val newTitle: String by lazyField(NewTitleBundle(null, null))

    private val newsId: Int by lazyField(NewsIdBundle(null, null))

    private val tabId: Int by lazyField(TabIdBundle(null, null))

    private val count: Int by lazyField(CountBundle(null, null))

    /**
     * This is the 1-based page number sent to Carbon_NewsList: page 1 replaces the adapter list
     * and higher pages append to it.
     */
    private var pageIndex = 1

    override fun getViewBinding(): IpeCarbonTalkSingleLayoutBinding {
        return IpeCarbonTalkSingleLayoutBinding.inflate(layoutInflater)
    }

    override fun initEvents() {
        super.initEvents()

        // This registers only if initViews has already created mAdapter; otherwise the ?. skips it
        // and taps do nothing.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val carbonNews = adapter.getItem(position) as CarbonNews
            val intent = Intent(mContext, BrowserActivity::class.java)
            intent.putExtra("browserUrl", carbonNews.linkUrl)
            intent.putExtra("browserTitle", carbonNews.title)
            startActivity(intent)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request so that loadData asks for the next page, and
            // onFail rolls it back, for example from 3 to 2.
            ++pageIndex
            loadData()
        }
    }

    override fun initViews() {
        super.initViews()
        initHeadView()
        initTitleBarView()
        initRecyclerView()
    }

    private fun initHeadView() {
        mBinding.tvTitle.text = newTitle
        mBinding.tvCount.text = getString(R.string.caiji, count)
    }

    private fun initRecyclerView() {
        mAdapter = CarbonTalkSingleAdapter()
        // Two columns, matching the span count of 2 given to the spacing decoration; the 15 dp gap
        // is converted to pixels for the screen density.
        val gridLayoutManager = FullyGridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.layoutManager = gridLayoutManager
        mBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DensityUtil.dip2px(mContext, 15f),
                true
            )
        )
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun initTitleBarView() {
        mBinding.titleLayout.titleBar.setTitleMainText(R.string.news_channel_carbontalk)
        mBinding.titleLayout.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        ApiCarbonUtils.Carbon_NewsList(tabId, typeId, newsId, "", pageIndex,
            object : BaseV2Api.INetCallback<List<CarbonNews>> {
                // On failure a load-more pull is ended and pageIndex is stepped back.
                override fun onFail(code: String?, msg: String?) {
                    // A failed first-page load changes nothing.
                    if (pageIndex > 1) {
                        pageIndex--
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }

                override fun onSuccess(code: String?, data: List<CarbonNews>?) {
                    // A null list leaves both the adapter and the load-more state untouched.
                    if (data != null) {
                        // fewer than a full page of 20 means there is nothing more to load
                        if (data.size < 20) mBinding.refreshLayout.finishLoadMoreWithNoMoreData() else mBinding.refreshLayout.finishLoadMore()

                        // For example, page 1 with 20 items fills the list, and page 2 with 7
                        // items is appended and marks that there is no more data.
                        if (pageIndex == 1) {
                            mAdapter?.setList(data)
                        } else {
                            mAdapter?.addData(data)
                        }
                    }
                }
            })
    }
}
