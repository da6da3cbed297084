/*
 * Lists the climate actions a user sent, loading pages from "/ClimateActionUserRecord" through a
 * load-more listener that bumps pageIndex before it calls loadData again. The first page replaces
 * the adapter's list and later pages append to it; a reply with fewer than 20 rows ends paging.
 */
package com.galbenia.activity.ui.mine.dynamic

import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ClimateActionRecordAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ClimateRecord
import com.galbenia.activity.databinding.IpeClimateActionRecordLayoutBinding
import com.galbenia.activity.databinding.IpeClimateEmptyLayoutBinding

/**
 * 气候行动记录: the climate actions the user ("userId" extra) sent, with their review state, a page
 * of 20 at a time.
 */
class ClimateActionRecordActivity : BaseActivity<IpeClimateActionRecordLayoutBinding>() {

    private val userId by bundle("")
    private val adapter = ClimateActionRecordAdapter()
    /**
     * One-based page number shared by the load-more listener and loadData.
     */
    private var pageIndex = 1

    override fun getViewBinding(): IpeClimateActionRecordLayoutBinding = IpeClimateActionRecordLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.title.setTitleMainText(R.string.climate_action)
        mBinding.title.setOnLeftTextClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter.setEmptyView(IpeClimateEmptyLayoutBinding.inflateWithParent(layoutInflater, null, false).root)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
    }

    override fun loadData() {
        scopeNetLife {
            val record = Post<ClimateRecord>("/ClimateActionUserRecord") {
                param("userid", userId)
                param("pageindex", pageIndex)
            }.await()
            // Any status other than 1 leaves the list and the prefix text as they were.
            if (record.status != 1) return@scopeNetLife
            mBinding.tv1.text = record.prefix
            // Page 1 replaces the rows, as on the first open; page 2 onward appends to the rows
            // already shown.
            if (pageIndex == 1) adapter.setList(record.data) else adapter.addData(record.data)
            // A short page, such as 13 rows, tells the refresh layout there is nothing more to
            // load, while exactly 20 rows leave load-more enabled.
            if (record.data.size < 20) mBinding.refreshLayout.finishLoadMoreWithNoMoreData() else mBinding.refreshLayout.finishLoadMore()
        }
    }
}
