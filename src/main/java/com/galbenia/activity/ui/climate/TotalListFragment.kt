/*
 * Shows a paged climate ranking list, with a header row for the current user's own entry above the
 * ranked rows. The header binding is lateinit, so initViews must inflate it before
 * initRecyclerView attaches it and before loadData fills it. loadData fetches one page from
 * CarbonUtils.fetchClimateRank, rewrites the header only on page 1, and appends the rows. Each
 * load-more gesture advances pageIndex and loads again. Tapping the header or any row opens
 * ClimateActionActivity for that entry's id.
 */
package com.galbenia.activity.ui.climate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import coil.transform.CircleCropTransformation
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.delegate.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ClimateRankingAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.MyItemData
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeClimateHeaderLayoutBinding
import com.galbenia.activity.databinding.IpeTotalListLayoutBinding
import com.galbenia.activity.ext.setupRecyclerView
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.ui.mine.dynamic.ClimateActionActivity

class TotalListFragment : BaseFragment<IpeTotalListLayoutBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = TotalListFragment().apply {
            // The value is stored under "type", which is the key the bundle delegate on the type
            // property reads back.
            arguments = Bundle().apply { putInt("type", type) }
        }
    }

    private val mAdapter: ClimateRankingAdapter by lazy { ClimateRankingAdapter() }

    /**
     * Reads "type" from the fragment arguments set by newInstance, and falls back to 0 when the
     * key is absent.
     */
    private var type: Int by bundle(default = 0)

    private lateinit var headViewBinding: IpeClimateHeaderLayoutBinding
    /**
     * This 1-based page number is passed to fetchClimateRank, and only page 1 updates the header.
     */
    private var pageIndex = 1

    private fun initRecyclerView() {
        val mRecyclerView = mBinding.recyclerView
        mRecyclerView.setupRecyclerView()
        // The header is registered before the adapter is attached, so it sits above the first
        // ranked row.
        mAdapter.addHeaderView(headViewBinding.root)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun updateTopView(data: MyItemData) {
        headViewBinding.subtitleText.text = data.rank
        headViewBinding.imageView.load(data.img) {
            transformations(CircleCropTransformation())
            placeholder(R.mipmap.no_avatar)
            error(R.mipmap.no_avatar)
            fallback(R.mipmap.no_avatar)
        }
        headViewBinding.unitText.text = data.name
        // With a count of 85, this renders the climate_score string, then 85, then the score
        // string, separated by spaces.
        headViewBinding.titleText.text = "${getString(R.string.climate_score)} ${data.count} ${getString(R.string.score)}"
        headViewBinding.noteText.text = "${data.total}${data.unit}"
        headViewBinding.root.setOnClickListener {
            startActivity(Intent(context, ClimateActionActivity::class.java).apply {
                putExtra("userId", data.id)
                // Map this list's type to the type ClimateActionActivity expects
                putExtra(
                    "type",
                    when (this@TotalListFragment.type) {
                        // Type 0 stays 0, type 2 becomes 1, and every other value, including 1,
                        // becomes 2.
                        0 -> 0
                        2 -> 1
                        else -> 2
                    }
                )
            })
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before loading, so the request asks for the next page rather
            // than repeating the current one.
            pageIndex++
            loadData()
        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as MyItemData
            startActivity(Intent(context, ClimateActionActivity::class.java).apply {
                putExtra("userId", data.id)
                // Map this list's type to the type ClimateActionActivity expects
                putExtra(
                    "type",
                    when (this@TotalListFragment.type) {
                        0 -> 0
                        2 -> 1
                        else -> 2
                    }
                )
            })
        }
    }

    override fun initViews() {
        super.initViews()
        headViewBinding = IpeClimateHeaderLayoutBinding.inflate(layoutInflater)
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        scopeNetLife {
            // A null response ends the coroutine and leaves the header and the list unchanged.
            val data = CarbonUtils.fetchClimateRank(AppConfig.userId, pageIndex, type) ?: return@scopeNetLife
            if (pageIndex == 1) {
                // An empty selfData hides the header's top layout, and a non-empty one shows the
                // first entry.
                if (data.selfData.isEmpty()) {
                    headViewBinding.rootView.requestLayout()
                    headViewBinding.topLayout.isVisible = false
                }else {
                    headViewBinding.topLayout.isVisible = true
                    headViewBinding.rootView.requestLayout()
                    updateTopView(data.selfData[0])
                }
            }
            // A page with fewer than 20 rows is treated as the last one. For example, 12 rows
            // stops further load-more, while 20 rows allows another.
            if (data.list.size < 20) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else mBinding.refreshLayout.finishLoadMore()
            // Rows are appended to the existing data rather than replacing it, so the pages
            // accumulate in order.
            mAdapter.addData(data.list)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): IpeTotalListLayoutBinding = IpeTotalListLayoutBinding.inflate(inflater, container, attachToParent)

}
