/*
 * Shows the review results for one activity, as fetched for the stored user, and opens a detail
 * screen for a tapped entry. The url, activityId and status values come from the extras of the
 * launching intent, and status falls back to true. loadData sends the request. On success it
 * either fills the adapter or shows an empty view that retries when tapped. A tapped item's id,
 * image and state are passed on to CheckStatusActivity, together with this screen's url and
 * status.
 */
package com.galbenia.activity.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.CheckResultBean
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.GY_RiLiList_ShenHeApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.CheckResultAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeCheckResultLayoutBinding

class CheckResultActivity : BaseActivity<IpeCheckResultLayoutBinding>() {
    /**
     * Stays null until initRecyclerView runs, and until then every ?. call on it is skipped.
     */
    private var mAdapter: CheckResultAdapter? = null
    private var url: String by bundle()
    private var activityId: String by bundle()
    private var userId: String = PreferenceUtil.getUserId(this)
    private var status: Boolean by bundle(true)

    override fun getViewBinding(): IpeCheckResultLayoutBinding = IpeCheckResultLayoutBinding.inflate(layoutInflater)

    override fun initEvents() {
        super.initEvents()
        mAdapter?.setOnItemClickListener { adapterL, _, position ->
            val item = ((adapterL as BaseQuickAdapter<*, *>).getItem(position) as CheckResultBean)
            val intent = Intent(this, CheckStatusActivity::class.java)
            // The item's own id is sent under the activityId key, not this screen's activityId.
            intent.putExtra(ACTIVITYID, item.id)
            intent.putExtra("imageUrl", item.img)
            intent.putExtra("state", item.state)
            intent.putExtra(URL, url)
            intent.putExtra(STATUS, status)
            startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitle()
        initRecyclerView()
    }

    private fun emptyDataView(): View {
        val emptyView = layoutInflater.inflate(R.layout.public_empty_view_layout, mBinding.root, false)
        // Tapping the empty view retries the request
        emptyView.setOnClickListener { loadData() }
        return emptyView
    }

    override fun loadData() {
        super.loadData()
        val request = GY_RiLiList_ShenHeApi(activityId, userId)
        request.setCallback(object : BaseV2Api.INetCallback<List<CheckResultBean>> {
            override fun onError(sign: String, message: String) {}

            override fun onSuccess(sign: String, result: List<CheckResultBean>) {
                // Each empty result inflates a new empty view, while a non-empty list replaces the
                // adapter's data.
                if (result.isEmpty()) mAdapter?.setEmptyView(emptyDataView())
                else mAdapter?.setList(result)
            }

        })
        request.execute()
    }

    private fun initRecyclerView() {
        mAdapter = CheckResultAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun initTitle() {
        mBinding.titleLayout.titleBar.setTitleMainText(R.string.check_result)
        mBinding.titleLayout.titleBar.setOnLeftTextClickListener { finish() }
    }

    companion object {
        /**
         * These key strings are the same as the names of the bundle-delegated properties above, so
         * callers and this screen agree on the extras.
         */
        const val URL = "url"
        const val ACTIVITYID = "activityId"
        const val STATUS = "status"
    }
}
