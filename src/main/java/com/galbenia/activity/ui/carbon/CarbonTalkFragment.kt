/*
 * Shows a paged two-column grid of carbon news for one tab and type, fetched through
 * ApiCarbonUtils.Carbon_NewsList. initEvents hangs the click listener on the adapter built in
 * initViews, so it relies on initViews running first; with a null adapter the listener is skipped.
 * pageIndex is the shared paging state: load-more raises it before loadData, a failed later page
 * lowers it again, and switching type resets it to 1. Tapping an item opens
 * CarbonTalkSingleActivity with the tab, the type and that item's id, title and count.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.drake.serialize.intent.bundle
import com.galbenia.activity.adapter.CarbonTalkAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.CarbonNews
import com.galbenia.activity.databinding.IpeCarbonEmptyLayoutBinding
import com.galbenia.activity.databinding.IpeCarbonTalkFgtLayoutBinding
import com.galbenia.activity.http.ApiCarbonUtils
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration

class CarbonTalkFragment : BaseFragment<IpeCarbonTalkFgtLayoutBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(typeId: Int, tabId: Int): CarbonTalkFragment {
            val fragment = CarbonTalkFragment()
            val bundle = Bundle()
            bundle.putInt("typeId", typeId)
            bundle.putInt("tabId", tabId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Both values are read from the fragment arguments under the property name
    private var typeId: Int by bundle()
    private val tabId: Int by bundle()
    /**
     * One-based page number sent with every request; page 1 replaces the list and higher pages
     * append to it.
     */
    private var pageIndex = 1
    private var mAdapter: CarbonTalkAdapter? = null

    private fun getEmptyView(): View {
        val binding = IpeCarbonEmptyLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initEvents() {
        super.initEvents()
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as CarbonNews
            val intent = Intent(mContext,CarbonTalkSingleActivity::class.java)
            intent.putExtra("tabId",tabId)
            intent.putExtra("typeId",typeId)
            intent.putExtra("newsId",bean.id)
            intent.putExtra("newTitle",bean.title)
            intent.putExtra("count",bean.count)
            startActivity(intent)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
    }

    override fun initViews() {
        super.initViews()
        mAdapter = CarbonTalkAdapter()
        val layoutManager = FullyGridLayoutManager(mContext, 2, FullyGridLayoutManager.VERTICAL, false)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 15f), true))
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun loadData() {
        super.loadData()
        ApiCarbonUtils.Carbon_NewsList(tabId,typeId,0,"",pageIndex,object : BaseV2Api.INetCallback<List<CarbonNews>>{
            override fun onFail(p0: String?, p1: String?) {
                // A failed later page steps the counter back so the next load-more asks for the
                // same page again, e.g. failing page 3 leaves pageIndex at 2; a failed first page
                // clears the list instead.
                if (pageIndex > 1) pageIndex-- else mAdapter?.setList(null)
                mBinding.refreshLayout.finishLoadMore(false)
            }
            override fun onSuccess(p0: String?, result: List<CarbonNews>?) {
                result?.let {
                    // A page shorter than 20 items is the last one
                    if (it.size < 20){
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    // The empty view is attached only for an empty first page, so an empty later
                    // page just appends nothing.
                    if (pageIndex == 1){
                        if (it.isEmpty()){
                            mAdapter?.setEmptyView(getEmptyView())
                        }
                        mAdapter?.setList(it)
                    }else{
                        mAdapter?.addData(it)
                    }
                }
            }
        })
    }

    /**
     * Clearing the no-more-data flag lets load-more work again after the previous type reached its
     * last page; the page-1 result then replaces the old type's items.
     */
    fun onSwitchVideoOrArticles(type:Int){
        typeId = type
        pageIndex = 1
        mBinding.refreshLayout.resetNoMoreData()
        loadData()
    }

    /**
     * Passing false leaves attaching the inflated view to the container to the fragment itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ) = IpeCarbonTalkFgtLayoutBinding.inflate(layoutInflater,container,false)
}
