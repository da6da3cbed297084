/*
 * Shows a paged ranking by appending each page that loadData fetches to the adapter. pageIndex
 * starts at 1. The load-more listener raises it and calls loadData again, and a failure shows the
 * server message and steps it back so the same page is retried. Tapping an entry passes the whole
 * item, together with isCup set to true, to OwnPlasticListActivity.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DateUtils
import com.galbenia.activity.R
import com.galbenia.activity.adapter.PlasticRankingAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.PlaRankBean
import com.galbenia.activity.databinding.IpeReusableCupRankingLayoutBinding
import com.hjq.toast.ToastUtils

/**
 * The people who sent the most reusable-cup records, 20 a page; a person opens the shops they
 * recorded.
 */
class ReusableCupRankingActivity : BaseActivity<IpeReusableCupRankingLayoutBinding>() {

    private val adapter = PlasticRankingAdapter()
    private var pageIndex = 1

    override fun getViewBinding(): IpeReusableCupRankingLayoutBinding = IpeReusableCupRankingLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setOnLeftTextClickListener { finish() }
        // plastic_look is used as a format string, and today's date from DateUtils.getCurrentDay
        // fills its placeholder.
        mBinding.primaryText.text = String.format(getString(R.string.plastic_look), DateUtils.getCurrentDay())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, OwnPlasticListActivity::class.java)
                .putExtra("rankItem", adapter.getItem(position))
                .putExtra("isCup", true))
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
    }

    override fun loadData() {
        // The first argument is fixed to "0"; only the page number changes between calls.
        ApiPlasticUtils.getPlasticRanking("0", ReusableCupController.MENU_ID, pageIndex, object : BaseV2Api.INetCallback<PlaRankBean> {
            override fun onSuccess(sign: String?, bean: PlaRankBean?) {
                val data = bean?.data.orEmpty()
                // Every page is appended, including page 1, so calling loadData twice for page 1
                // would list those entries twice.
                adapter.addData(data)
                // A null bean or null data counts as zero entries and stops paging; for example,
                // 13 entries end it, while 20 leave load-more enabled.
                if (data.size < 20) mBinding.refreshLayout.finishLoadMoreWithNoMoreData() else mBinding.refreshLayout.finishLoadMore()
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
                // If page 2 fails it returns to 1, so the next pull requests page 2 again.
                if (pageIndex > 1) pageIndex--
                mBinding.refreshLayout.finishLoadMore(false)
            }
        })
    }
}
