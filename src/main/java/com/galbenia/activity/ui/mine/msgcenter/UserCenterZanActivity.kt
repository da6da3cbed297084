/*
 * Shows the signed-in user's likes as a paged list of 20 items per page, loading further pages
 * when the refresh layout asks for more. Each load-more raises pageIndex before calling loadData.
 * onSuccess appends the page and ends the footer, or marks no more data when the page is empty.
 * onFail steps the index back so the same page is requested again. Tapping an item whose type is
 * "1" opens share details for that item.
 */
package com.galbenia.activity.ui.mine.msgcenter

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.bean.UserCenterZanBean
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.galbenia.activity.R
import com.galbenia.activity.adapter.UserCenterZanAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.ActivityUserCenterZanBinding
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity

class UserCenterZanActivity : BaseActivity<ActivityUserCenterZanBinding>() {

    companion object {
        const val DEFAULT_SIZE = 20
    }

    /**
     * 1-based page number passed to getUserCenterZan; changed only by load-more and onFail.
     */
    private var pageIndex = 1

    private val adapter by lazy {
        UserCenterZanAdapter()
    }

    override fun getViewBinding(): ActivityUserCenterZanBinding {
        return ActivityUserCenterZanBinding.inflate(layoutInflater)
    }

    private fun initTitleBarView() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.getthumbs))
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initViews() {
        super.initViews()
        initTitleBarView()
        initRecyclerView()
    }

    override fun initEvents() {
        super.initEvents()
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as UserCenterZanBean
            // TextUtils.equals returns false for a null type, so those items do nothing on tap.
            if (TextUtils.equals("1", bean.type)) {
                val intent = Intent(mContext, ShareDetailsCalendarActivity::class.java)
                // Both EXTRA_USERID and shareBean.uid are the signed-in user's AppConfig.userId,
                // and the share id comes from the bean's own id.
                intent.putExtra("EXTRA_USERID", AppConfig.userId)
                val shareBean = ShareBean()
                shareBean.id = bean.id.toInt()
                shareBean.uid = AppConfig.userId
                intent.putExtra("EXTRA_SHARE", shareBean)
                startActivity(intent)
            }
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request and rolled back in onFail, so a failed page is
            // requested again on the next load-more.
            pageIndex++
            loadData()
        }
    }

    override fun loadData() {
        // Progress is shown only when loading page 1; later pages show the footer instead.
        if (pageIndex == 1) {
            showProgress()
        }
        ApiUserUtils.getUserCenterZan(
            AppConfig.userId,
            pageIndex,
            DEFAULT_SIZE,
            object : BaseApi.INetCallback<List<UserCenterZanBean>> {
                override fun onFail(sign: String, msg: String) {
                    cancelProgress()
                    // The guard stops the index from dropping below 1; a failed page 4 resets it
                    // to 3, so page 4 is retried next.
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    // Passing false reports the load as unsuccessful to the refresh layout.
                    mBinding.refreshLayout.finishLoadMore(false)
                }

                override fun onSuccess(sign: String, list: List<UserCenterZanBean>) {
                    cancelProgress()
                    // An empty page ends paging via finishLoadMoreWithNoMoreData, so no further
                    // load-more calls are triggered.
                    if (list.isNotEmpty()) {
                        mBinding.refreshLayout.finishLoadMore()
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Results are appended to what is already shown; an empty list leaves the
                    // adapter unchanged.
                    adapter.addData(list)
                }
            })
    }

}
