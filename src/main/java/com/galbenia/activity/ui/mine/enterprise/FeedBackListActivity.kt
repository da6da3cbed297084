/*
 * Lists the feedback entries for a user and industry passed in as extras, and lets the user open
 * one or start a new submission. initDate reads USERID and INDUSTRYID from the launching intent.
 * loadData then fetches the list into FeedBackListAdapter, showing an empty view when none come
 * back, and also calls markFeedbackRead for the user. Tapping a row opens
 * FeedBackListDetailActivity with that entry's id, its type and the user id, and the title bar's
 * right text opens ApplyFeedbackActivity. Leaving by the title bar or the back key sets RESULT_OK.
 */
package com.galbenia.activity.ui.mine.enterprise

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.FeedBackListBean
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.FeedBackListAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityFeedBackListBinding

class FeedBackListActivity : BaseActivity<ActivityFeedBackListBinding>() {

    companion object {
        /**
         * Extra keys a caller must fill; a missing extra leaves the field null, and null is then
         * passed on to the requests.
         */
        const val USERID = "userId"
        const val INDUSTRYID = "IndustryId"
    }

    private var userId: String? = null

    private var industryId: String? = null

    private val feedBackListAdapter by lazy {
        FeedBackListAdapter()
    }

    private fun emptyView(): View {
        return View.inflate(mContext, R.layout.layout_empty_view, null).apply {
            // no_data is a format string, filled here with the feedback_title text.
            findViewById<TextView>(R.id.empty_hint).text =
                String.format(getString(R.string.no_data), getString(R.string.feedback_title))
        }
    }

    private fun initRecyclerView() {
        mBinding.feedBackListLv.layoutManager = LinearLayoutManager(this)
        mBinding.feedBackListLv.itemAnimator = DefaultItemAnimator()
        mBinding.feedBackListLv.adapter = feedBackListAdapter
        feedBackListAdapter.setOnItemClickListener { adapter, view, position ->
            val feedbackListBean = adapter.getItem(position) as FeedBackListBean
            val intent = Intent(mContext, FeedBackListDetailActivity::class.java)
            // The detail screen receives the entry id, the userId taken from this screen's extras,
            // and the entry's newType under the key type.
            intent.putExtra("id", feedbackListBean.id)
            intent.putExtra("userId", userId)
            intent.putExtra("type", feedbackListBean.newType)
            startActivity(intent)
        }
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setOnLeftTextClickListener {
            // Returns RESULT_OK on this exit just as on the back key, so the caller sees the same
            // result either way.
            setResult(RESULT_OK)
            finish()
        }
        mBinding.title.titleBar.setTitleMainText(getString(R.string.feedback))
        mBinding.title.titleBar.setRightText(getString(R.string.detail))
        mBinding.title.titleBar.setOnRightTextClickListener { startActivity(Intent(mContext, ApplyFeedbackActivity::class.java)) }
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        intent?.let { intent ->
            userId = intent.getStringExtra(USERID)
            industryId = intent.getStringExtra(INDUSTRYID)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        showProgress()
        ApiUserUtils.fetchFeedbackList(
            userId,
            industryId,
            object : BaseApi.INetCallback<List<FeedBackListBean>> {
                override fun onFail(sign: String, msg: String) {
                    cancelProgress()
                }

                override fun onSuccess(sign: String, result: List<FeedBackListBean>) {
                    // An empty list installs the empty view instead of clearing the adapter; the
                    // progress dialog is dismissed on both branches and on failure.
                    if (result.isNotEmpty()) {
                        feedBackListAdapter.setList(result)
                    } else {
                        feedBackListAdapter.setEmptyView(emptyView())
                    }
                    cancelProgress()
                }
            }
        )
        // Issued right after the list request without waiting for it, and only userId is sent; a
        // failure dismisses the same progress dialog, while success does nothing.
        ApiUserUtils.markFeedbackRead(
            userId,
            object : BaseApi.INetCallback<String> {
                override fun onFail(sign: String, msg: String) {
                    cancelProgress()
                }

                override fun onSuccess(sign: String, result: String) {

                }
            }
        )
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun getViewBinding(): ActivityFeedBackListBinding = ActivityFeedBackListBinding.inflate(layoutInflater)

}
