/*
 * Shows a paged climate-action ranking, selected by the type argument, with a header row for the
 * current user. initViews, initEvents and loadData override BaseFragment hooks. loadData asks
 * CarbonUtils for the page held in pageIndex and appends the returned list to the adapter. Each
 * load-more pull increments pageIndex and calls loadData again, so pages build up in order. The
 * size of each page decides whether the refresh layout allows further load-more pulls.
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
import com.galbenia.activity.databinding.IpeWeekListLayoutBinding
import com.galbenia.activity.ext.linear
import com.galbenia.activity.net.CarbonUtils

class WeekListFragment : BaseFragment<IpeWeekListLayoutBinding>() {
    /**
     * Filled from the fragment arguments by the bundle delegate, with 2 used when no value is
     * present.
     */
    private var type: Int by bundle(2)
    /**
     * One-based page number sent with each request; nothing in this class resets it, so it only
     * grows.
     */
    private var pageIndex = 1
    private val mAdapter by lazy { ClimateRankingAdapter() }

    companion object{

        @JvmStatic
        fun newInstance(type: Int): WeekListFragment {
            val f = WeekListFragment()
            val b = Bundle()
            // The key matches the name of the delegated type property.
            b.putInt("type", type)
            f.arguments = b
            return f
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): IpeWeekListLayoutBinding {
        return IpeWeekListLayoutBinding.inflate(inflater, container, attachToParent)
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.linear()
        mBinding.recyclerView.adapter=mAdapter
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request, so the first pull after the initial page 1 asks for
            // page 2.
            pageIndex++
            loadData()
        }
    }

    override fun loadData() {
        super.loadData()
        scopeNetLife {
            CarbonUtils.fetchClimateActionRanking(
                AppConfig.userId,
                pageIndex,
                type
            )?.let {
                // Only the first selfData entry is shown, and an empty list hides the header row.
                if(it.selfData.isEmpty()){
                    mBinding.cltSelf.visibility = View.GONE
                }else{
                    mBinding.cltSelf.visibility = View.VISIBLE
                    updateTopView(it.selfData[0])
                }
                // A page with fewer than 20 entries is the last one
                if(it.list.size<20){
                    // Example: a page of exactly 20 entries keeps load-more open, so a final page
                    // of 20 leads to one more request that returns fewer.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }else{
                    mBinding.refreshLayout.finishLoadMore()
                }

                // Appends rather than replaces, so earlier pages stay in the list.
                mAdapter.addData(it.list)
            }
        }
    }

    private fun updateTopView(item: MyItemData) {
        mBinding.tvIndex.text=item.rank
        mBinding.imgHeads.load(item.img){
            transformations(CircleCropTransformation())
            // The same image is used while loading, when img is null and when the load fails.
            placeholder(R.mipmap.icon_default_user_image)
            fallback(R.mipmap.icon_default_user_image)
            error(R.mipmap.icon_default_user_image)
        }
        mBinding.tvUserName.text=item.name
        mBinding.tvClimateCount.text = "气候行动打开" +item.count+"次"
        // total and unit are joined with no separator.
        mBinding.tvValue.text=item.total +item.unit
    }

}
