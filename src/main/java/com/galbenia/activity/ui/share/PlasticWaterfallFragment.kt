/*
 * Shows a two-column staggered grid of share items loaded page by page, where pull-to-refresh
 * resets to page 1 and load-more moves to the next page. loadData runs the request in a
 * lifecycle-bound scope, then either replaces the adapter's list on page 1 or appends to it, and
 * closes the matching refresh or load-more indicator. pageIndex is the state shared by the
 * listeners, loadData and finishFailedPage, and it must be set before loadData runs. Tapping an
 * item opens a details screen, and an OK result writes the follow state and praise count back into
 * that item.
 */
package com.galbenia.activity.ui.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.net.utils.scopeLife
import com.drake.serialize.delegate.bundle
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.adapter.ShareImageAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeCarbonWaterfallFragmentLayoutBinding
import com.galbenia.activity.net.CarbonUtils

class PlasticWaterfallFragment : BaseFragment<IpeCarbonWaterfallFragmentLayoutBinding>() {
    /**
     * newInstance stores both values in the arguments under keys equal to these property names;
     * "0" and "" apply when they are absent.
     */
    private var typeLabelId by bundle("0")
    private var tabId by bundle("")
    /**
     * Lazy, so tabId is read from the arguments on first use in initViews rather than at
     * construction.
     */
    private val mAdapter by lazy { ShareImageAdapter(tabId) }
    /**
     * One-based page number sent with the request; it also decides whether a result ends a refresh
     * or a load-more.
     */
    private var pageIndex = 1
    /**
     * Created as a field so the result callback is registered before the fragment starts.
     */
    private val startActivityLauncher = StartActivityLauncher(this)


    companion object {
        @JvmStatic
        fun newInstance(typeLabelId: String, tabId: String): PlasticWaterfallFragment {
            val fragment = PlasticWaterfallFragment()
            val bundle = Bundle()
            bundle.putString("typeLabelId", typeLabelId)
            bundle.putString("tabId", tabId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initRecyclerView() {
        // Two vertical columns, so items of different heights form a waterfall.
        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mAdapter
    }
    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ShareBean
            var intent = Intent(mContext, ShareDetailsCalendarActivity::class.java)
            intent.putExtra("EXTRA_USERID", item.uid)
            intent.putExtra("EXTRA_SHARE", item)
            intent.putExtra("EXTRA_TAG", "TAG_DAY")
            intent.putExtra("EXTRA_TAB_TYPE", "12")
            // Refresh the item with the follow and praise state changed on the details screen
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    // A missing praiseNum extra keeps the current count, while a missing
                    // stateFocus extra clears the follow flag.
                    if(data!=null){
                        item.isFocus = data.getBooleanExtra("stateFocus",false)
                        item.zanCount = data.getIntExtra("praiseNum",item.zanCount)
                        mAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        scopeLife {
            var localCity = PreferenceUtil.getLocalCity(mContext)
            var list = CarbonUtils.getShareList(
                "2",
                pageIndex,
                "0",
                AppConfig.userId,
                localCity.latitude,
                localCity.longitude,
                tabId,
                "0","","",typeLabelId,"0"
            )

            // When the list is null or the request fails, the refresh or load-more indicator is
            // finished as failed.
            if (list != null) {
                // The adapter's cache key comes from the first item of each page, so an empty page
                // leaves it unchanged.
                list.firstOrNull()?.let { mAdapter.setCacheKey(it.keyClear) }
                // A page with fewer than 20 items is the last one
                if (pageIndex == 1) {
                    // For example, 12 items on page 1 end the refresh with no more data, while 20
                    // items allow a further load-more.
                    if (list.size < 20) {
                        mBinding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishRefresh()
                    }
                    mAdapter.setList(list)
                } else {
                    if (list.size < 20) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }

                    // Later pages are appended after the existing items instead of replacing them.
                    mAdapter.addData(list)
                }
            } else {
                finishFailedPage()
            }
        }.catch { finishFailedPage() }
    }

    /**
     * Closes the refresh indicator on page 1, otherwise the load-more indicator, in both cases
     * marked as failed.
     */
    private fun finishFailedPage() {
        if (pageIndex == 1) {
            mBinding.refreshLayout.finishRefresh(false)
        } else {
            mBinding.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * Inflates the layout binding that BaseFragment exposes as mBinding.
     */
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): IpeCarbonWaterfallFragmentLayoutBinding {
        return IpeCarbonWaterfallFragmentLayoutBinding.inflate(inflater, container, attachToParent)
    }



}
