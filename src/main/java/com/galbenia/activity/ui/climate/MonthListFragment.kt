/*
 * Shows one paged ranking list of climate actions, chosen by the type argument, with the current
 * user's own entry pinned above it. newInstance stores the type in the fragment arguments, where
 * the delegated type property reads it back. initViews attaches the adapter, and initEvents sets
 * up load-more. Each loadData call fetches the page at pageIndex, refreshes the pinned row and
 * appends the page to the adapter. Paging ends once a page returns fewer than 20 items.
 */
package com.galbenia.activity.ui.climate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.load
import coil.transform.CircleCropTransformation

import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ClimateRankingAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.MyItemData
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeMonthListLayoutBinding
import com.galbenia.activity.ext.linear
import com.galbenia.activity.net.CarbonUtils

class MonthListFragment : BaseFragment<IpeMonthListLayoutBinding>() {
    /**
     * Read from the fragment arguments; falls back to 1 when none was supplied.
     */
    private var type: Int by bundle(1)
    /**
     * One-based page number that only the load-more listener advances, so pages are requested in
     * order 1, 2, 3 and never reset.
     */
    private var pageIndex: Int = 1
    private val mAdapter: ClimateRankingAdapter by lazy {
        ClimateRankingAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): MonthListFragment {
            val instance = MonthListFragment()
            //将数据放到Bundle中
            val bundle = Bundle()
            // Stored under type, the name of the property that reads it back.
            bundle.putInt("type", type)
            instance.arguments = bundle
            return instance
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): IpeMonthListLayoutBinding {
        return IpeMonthListLayoutBinding.inflate(inflater, container, attachToParent)
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.linear()
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request so the fetch asks for the next page, e.g. 1 becomes
            // 2.
            pageIndex++
            loadData()
        }
    }

    override fun loadData() {
        super.loadData()
        scopeNetLife {
            val rankingResponse =
                CarbonUtils.fetchClimateActionRanking(AppConfig.userId, pageIndex, type)
            rankingResponse?.let { response ->
                if (response.selfData.isEmpty()) {
                    mBinding.cltSelf.visibility = View.GONE
                } else {
                    mBinding.cltSelf.visibility = View.VISIBLE
                    // Only the first self entry is shown; any others are ignored.
                    updateTopView(response.selfData[0])
                }
                // a page shorter than 20 items means the list is exhausted
                if (response.list.size < 20) {
                    // E.g. a page of 12 items disables further loading, while exactly 20 keeps it
                    // enabled.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                // Appends rather than replaces, so the list grows page by page.
                mAdapter.addData(response.list)
            }

        }
    }

    private fun updateTopView(data: MyItemData) {
        mBinding.tvIndex.text = data.rank
        // The same default avatar covers loading, a null URL and a failed load.
        mBinding.imgHeads.load(data.img) {
            transformations(CircleCropTransformation())
            placeholder(R.mipmap.icon_default_user_image)
            fallback(R.mipmap.icon_default_user_image)
            error(R.mipmap.icon_default_user_image)
        }
        mBinding.tvUserName.text = data.name
        mBinding.tvClimateCount.text = "气候行动打开${data.count}次"
        mBinding.tvValue.text = "${data.total}${data.unit}"
    }
}
